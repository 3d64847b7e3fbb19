// Stand-in for the AMap location SDK's options (see AMapLocationClient): mode, one fix or
// continuous, and the update interval.
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private long interval = 2000;

    /**
     * Only Hight_Accuracy here, and the chosen mode is never read; the SDK also offers
     * Battery_Saving and Device_Sensors, which change its sources.
     */
    public enum AMapLocationMode {
        /** GPS and network together. */
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    /** True stops the client after its first fix. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** True (with once location) waits for a fresh fix rather than taking the last known one. */
    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    long getInterval() {
        return interval;
    }
}
