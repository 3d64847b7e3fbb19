// Stand-in for the AMap location SDK's fix (see AMapLocationClient): an Android Location with the
// SDK's error code and text, and the area code when the provider gave one (extra "adcode").
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** The SDK's code for a fix refused for want of the location permission. */
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** 0 for a good fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAdCode() {
        // Read from the Location's extras in this stub; the SDK keeps the area code in its own
        // field.
        return getExtras() == null ? null : getExtras().getString("adcode");
    }
}
