/*
 * Two static one-way conversions. Each copies latitude and longitude into a new object of the
 * target class, with no offset applied.
 */
package com.quataro.youdaqishi.app.utils.map.convert;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Converts between the location, search and map SDKs' coordinate classes (all GCJ-02, so only the
 * type changes). A null point converts to null, as before the first location fix.
 */
public class CoordinateConverter {

    /**
     * LatLonPoint is what route search results carry; LatLng is what the map draws.
     */
    public static LatLng toLatLng(LatLonPoint point) {
        if (point == null) {
            return null;
        }
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Turns a location fix into the LatLonPoint form that search queries take.
     */
    public static LatLonPoint toLatLonPoint(AMapLocation location) {
        if (location == null) {
            return null;
        }
        return new LatLonPoint(location.getLatitude(), location.getLongitude());
    }
}
