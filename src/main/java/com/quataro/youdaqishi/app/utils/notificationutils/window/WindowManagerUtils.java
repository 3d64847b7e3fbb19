/*
 * Wraps the lookup of the window manager system service from a given context.
 */
package com.quataro.youdaqishi.app.utils.notificationutils.window;

import android.content.Context;
import android.view.WindowManager;

public class WindowManagerUtils {

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
