// Stand-in for MVPArms (not served): ArmsUtils, as the code names it.
package com.jess.arms.c;

import android.content.Context;
import android.content.Intent;

public final class a_2 {

    private a_2() {
    }

    /**
     * Exits the app: finishes every activity and ends the process.
     */
    public static void a() {
        com.jess.arms.integration.AppManager.getAppManager().appExit();
    }

    public static String a(Context context, int id) {
        return context.getResources().getString(id);
    }

    /**
     * Starts the activity from the current activity (or, without one, as a new task).
     */
    public static void a(Intent intent) {
        com.jess.arms.integration.AppManager.getAppManager().startActivity(intent);
    }
}
