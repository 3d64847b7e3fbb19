/*
 * One static toggle over the window's FLAG_FULLSCREEN.
 */
package com.quataro.youdaqishi.app.utils;

import android.view.Window;
import android.view.WindowManager;

/**
 * Window flags for screens.
 */
public class WindowUtils {

    /**
     * Hides (true) or shows (false) the status bar for this window.
     */
    public static void setFullScreen(Window window, boolean fullScreen) {
        if (fullScreen) {
            // Takes effect on the window at once. Adding a flag that is already set, or clearing
            // one that is unset, changes nothing.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
