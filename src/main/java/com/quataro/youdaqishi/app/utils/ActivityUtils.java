/*
 * One static check for code that must not touch a screen once it has gone.
 */
package com.quataro.youdaqishi.app.utils;

import android.app.Activity;
import android.os.Build;

/**
 * Activity state checks used by the base screens.
 */
public class ActivityUtils {

    /**
     * True while the activity is set, not finishing and not destroyed.
     */
    public static boolean isAlive(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // isDestroyed exists only from API 17, so older devices rely on the isFinishing test
        // alone.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }
}
