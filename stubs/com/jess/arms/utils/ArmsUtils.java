// Stand-in for MVPArms (not served): ArmsUtils, as the code names it.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * Exits the app: finishes every activity and ends the process.
     */
    public static void exitApp() {
        com.jess.arms.integration.AppManager.getAppManager().appExit();
    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    /**
     * Starts the activity from the current activity (or, without one, as a new task).
     */
    public static void startActivity(Intent intent) {
        com.jess.arms.integration.AppManager.getAppManager().startActivity(intent);
    }
}
