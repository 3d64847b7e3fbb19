// Stand-in for AMap's search result codes (see route/RouteSearch): success, and the code for a
// query without its points.
package com.amap.api.services.core;

/**
 * A plain holder of codes here; the SDK's AMapException is an Exception.
 */
public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    public static final String AMAP_CLIENT_INVALID_PARAMETER = "无效的参数";
}
