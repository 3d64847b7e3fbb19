// Stand-in for the Bugly crash report SDK (served, but its reports go to its maker's servers, which
// can't be reached here, and on a crash it ends the process): logs uncaught exceptions and hands them
// on to the handler that was in place before.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    private static boolean installed;

    private CrashReport() {
    }

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug) {
        if (installed) {
            return;
        }
        installed = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashReport", "crash in " + thread.getName() + " (app " + appId + ")", e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
