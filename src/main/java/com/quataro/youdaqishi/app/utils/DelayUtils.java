/*
 * One static Handler and one pending Runnable are shared by every caller, so the whole app has at
 * most one delay waiting. Each delay() first cancels the old one.
 */
package com.quataro.youdaqishi.app.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one callback on the main thread after a delay. A new delay replaces a pending one, and
 * cancel() drops whatever is still pending.
 */
public class DelayUtils {

    public interface DelayCallback {
        void onDelayFinished(long delayMillis);
    }

    private static Handler handler;
    private static Runnable pending;

    public static void delay(final long delayMillis, final DelayCallback callback) {
        cancel();
        // Uses a main-looper Handler, so the callback always runs on the main thread, whichever
        // thread called delay.
        handler = new Handler(Looper.getMainLooper());
        pending = () -> {
            // Cleared before the callback runs, so a delay() started from inside the callback
            // stays pending and is not wiped by this one.
            pending = null;
            callback.onDelayFinished(delayMillis);
        };
        handler.postDelayed(pending, delayMillis);
    }

    public static void cancel() {
        if (handler != null && pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = null;
    }
}
