package com.quataro.youdaqishi.app.utils.map.helper;

import android.content.Context;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

/**
 * Toasts the search SDK's own description of a failed route search's error code.
 */
public class AmapErrorHelper {

    public static void showError(Context context, int errorCode) {
        Toast.makeText(context, getErrorMessage(errorCode), Toast.LENGTH_LONG).show();
    }

    private static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case AMapException.CODE_AMAP_SIGNATURE_ERROR:
                return AMapException.AMAP_SIGNATURE_ERROR;
            case AMapException.CODE_AMAP_INVALID_USER_KEY:
                return AMapException.AMAP_INVALID_USER_KEY;
            case AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE:
                return AMapException.AMAP_SERVICE_NOT_AVAILBALE;
            case AMapException.CODE_AMAP_DAILY_QUERY_OVER_LIMIT:
                return AMapException.AMAP_DAILY_QUERY_OVER_LIMIT;
            case AMapException.CODE_AMAP_ACCESS_TOO_FREQUENT:
                return AMapException.AMAP_ACCESS_TOO_FREQUENT;
            case AMapException.CODE_AMAP_USERKEY_PLAT_NOMATCH:
                return AMapException.AMAP_USERKEY_PLAT_NOMATCH;
            case AMapException.CODE_AMAP_INSUFFICIENT_PRIVILEGES:
                return AMapException.AMAP_INSUFFICIENT_PRIVILEGES;
            case AMapException.CODE_AMAP_ENGINE_RESPONSE_ERROR:
                return AMapException.AMAP_ENGINE_RESPONSE_ERROR;
            case AMapException.CODE_AMAP_ENGINE_CONNECT_TIMEOUT:
                return AMapException.AMAP_ENGINE_CONNECT_TIMEOUT;
            case AMapException.CODE_AMAP_ENGINE_RETURN_TIMEOUT:
                return AMapException.AMAP_ENGINE_RETURN_TIMEOUT;
            case AMapException.CODE_AMAP_SERVICE_INVALID_PARAMS:
                return AMapException.AMAP_SERVICE_INVALID_PARAMS;
            case AMapException.CODE_AMAP_SERVICE_UNKNOWN_ERROR:
                return AMapException.AMAP_SERVICE_UNKNOWN_ERROR;
            case AMapException.CODE_AMAP_CLIENT_SOCKET_TIMEOUT_EXCEPTION:
                return AMapException.AMAP_CLIENT_SOCKET_TIMEOUT_EXCEPTION;
            case AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION:
                return AMapException.AMAP_CLIENT_UNKNOWHOST_EXCEPTION;
            case AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION:
                return AMapException.AMAP_CLIENT_NETWORK_EXCEPTION;
            case AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER:
                return AMapException.AMAP_CLIENT_INVALID_PARAMETER;
            case AMapException.CODE_AMAP_ROUTE_OUT_OF_SERVICE:
                return AMapException.AMAP_ROUTE_OUT_OF_SERVICE;
            case AMapException.CODE_AMAP_ROUTE_NO_ROADS_NEARBY:
                return AMapException.AMAP_ROUTE_NO_ROADS_NEARBY;
            case AMapException.CODE_AMAP_ROUTE_FAIL:
                return AMapException.AMAP_ROUTE_FAIL;
            case AMapException.CODE_AMAP_OVER_DIRECTION_RANGE:
                return AMapException.AMAP_OVER_DIRECTION_RANGE;
            default:
                return "查询失败：" + errorCode;
        }
    }
}
