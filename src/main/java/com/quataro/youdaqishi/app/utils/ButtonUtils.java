/*
 * One static helper; a null button is ignored.
 */
package com.quataro.youdaqishi.app.utils;

import android.widget.Button;

/**
 * Enables or disables a button, at once or after delayMillis.
 */
public class ButtonUtils {

    public static void setEnabled(final Button button, final boolean enabled, long delayMillis) {
        if (button == null) {
            return;
        }
        if (delayMillis <= 0) {
            button.setEnabled(enabled);
        } else {
            // Runs later on the button's UI thread. A later call does not cancel an earlier
            // pending one, so whichever fires last wins.
            button.postDelayed(() -> button.setEnabled(enabled), delayMillis);
        }
    }
}
