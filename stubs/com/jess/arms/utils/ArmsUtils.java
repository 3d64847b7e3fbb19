// Stand-in for MVPArms (not served): ArmsUtils.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;

import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * Exits the app: finishes every activity and ends the process.
     */
    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    /**
     * Starts the activity from the current activity (or, without one, as a new task).
     */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }
}
