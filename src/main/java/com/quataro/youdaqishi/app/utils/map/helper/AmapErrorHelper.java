/*
 * getErrorMessage maps an error code to text, and showError toasts it for the long duration on the
 * given context.
 */
package com.quataro.youdaqishi.app.utils.map.helper;

import android.content.Context;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

/**
 * Toasts the description of a failed route search's error code (a query without its points is
 * answered with the invalid-parameter code).
 */
public class AmapErrorHelper {

    public static void showError(Context context, int errorCode) {
        Toast.makeText(context, getErrorMessage(errorCode), Toast.LENGTH_LONG).show();
    }

    private static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            // Only the invalid-parameter code has its own text, the SDK's message constant. Every
            // other code falls to the default and shows as the prefix followed by the number.
            case AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER:
                return AMapException.AMAP_CLIENT_INVALID_PARAMETER;
            default:
                return "查询失败：" + errorCode;
        }
    }
}
