// Stand-in for one answer of AMap's distance search (see DistanceSearch): the metres from one
// origin to the destination.
package com.amap.api.services.route;

/**
 * No duration or id getters here, unlike the SDK's item.
 */
public class DistanceItem {
    private int originId;
    private int destId;
    private float distance;

    public void setOriginId(int originId) {
        this.originId = originId;
    }

    public void setDestId(int destId) {
        this.destId = destId;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
