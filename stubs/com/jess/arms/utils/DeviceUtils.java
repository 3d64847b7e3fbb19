// Stand-in for MVPArms (not served): DeviceUtils.
package com.jess.arms.utils;

import android.content.Context;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * dp to px for the context's display density.
     */
    public static float dpToPixel(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }
}
