/*
 * Moves an already shown PopupBuilder popup. It reaches the popup's package-private popupWindow
 * and calls PopupWindow.update with an anchor and dp offsets converted to pixels.
 */
package com.quataro.youdaqishi.mvp.ui.widget.triangle;

import android.app.Activity;
import android.view.View;

/**
 * Places a shown PopupBuilder popup below an anchor view.
 */
public class PopupAnchor {

    /**
     * Moves the popup under anchor, yOffsetDp further down and xOffsetDp to the side (negative is
     * up or left). Offsets are in dp of the activity's display. Call it after popup.show().
     */
    public static void show(PopupBuilder popup, int yOffsetDp, Activity activity, View anchor, int xOffsetDp) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Offsets are truncated to whole pixels (3 dp at density 2.75 becomes 8 px); -1 for width
        // and height keeps the popup's current size.
        popup.popupWindow.update(anchor, (int) (xOffsetDp * density), (int) (yOffsetDp * density), -1, -1);
    }
}
