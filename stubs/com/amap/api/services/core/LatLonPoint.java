// Stand-in for AMap's search point (the served search jar asks its maker's cloud and is left out;
// see route/RouteSearch): a latitude and longitude.
package com.amap.api.services.core;

public class LatLonPoint {
    /**
     * Fixed once made here; the SDK's point also has setters.
     */
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
