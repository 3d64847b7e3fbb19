// Stand-in for the AMap location SDK's listener (served, but its client locates through its maker's
// cloud and the device, so the whole location package is a stand-in here): receives each fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
