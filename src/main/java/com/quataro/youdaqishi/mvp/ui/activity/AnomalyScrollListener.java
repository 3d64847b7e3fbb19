/*
 * Drives AnomalyActivity's toolbar alpha and header offset from the vertical scroll position of an
 * ObservableScrollView, measuring scroll against the distance maxOffset minus minOffset.
 */
package com.quataro.youdaqishi.mvp.ui.activity;

import android.support.v4.content.ContextCompat;

import com.quataro.youdaqishi.mvp.ui.widget.ObservableScrollView;

class AnomalyScrollListener implements ObservableScrollView.OnScrollListener {
    final AnomalyActivity activity;
    final float maxOffset;
    final float minOffset;

    AnomalyScrollListener(AnomalyActivity activity, float maxOffset, float minOffset) {

        this.activity = activity;
        this.maxOffset = maxOffset;
        this.minOffset = minOffset;
    }

    @Override
    public void onScroll(int l, int t, boolean isUserAction) {
        // Example with maxOffset 300 and minOffset 100, so the limit is 200: t 250 pins alpha to
        // (1, 1) and the header to 300; a user scroll to t 120 passes (120, 200) and 120; a
        // non-user scroll to t 120 first resets the toolbar background colour, then passes the
        // same values.
        if (isUserAction || t > maxOffset - minOffset) {
            if (t > maxOffset - minOffset) {
                activity.updateToolbarAlpha(1, 1);
                activity.updateHeaderOffset(maxOffset);
            } else if (isUserAction && t <= maxOffset - minOffset) {
                activity.updateToolbarAlpha(t, maxOffset - minOffset);
                activity.updateHeaderOffset(t);
            }
        } else {
            activity.autoToolbar.setBackgroundColor(ContextCompat.getColor(activity, 2131034284));
            activity.updateToolbarAlpha(t, maxOffset - minOffset);
            activity.updateHeaderOffset(t);
        }
    }
}
