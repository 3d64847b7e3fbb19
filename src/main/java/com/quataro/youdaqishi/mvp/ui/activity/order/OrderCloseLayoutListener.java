/*
 * Sets the bottom-sheet peek height of OrderCloseActivity after each global layout pass. It
 * chooses which progress rows to measure from the loaded order's transporter status.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.ViewTreeObserver;

class OrderCloseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final OrderCloseActivity activity;

    OrderCloseLayoutListener(OrderCloseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // A layout pass can come before the order has loaded, so nothing is set until an order
        // exists.
        if (activity.getOrder() == null) {
            return;
        }

        // Statuses -1 through 4 all pass llProItem7, llProItem2 and llProItem31. Status 5 passes
        // null plus llProItem2 and llProItem8. Any other status leaves the peek height as it was.
        switch (activity.getOrder().getTransporter_status().getStatus()) {
            case -1:
                // 设置图片位置
                activity.setPeekHeightForViews(activity.llProItem7, activity.llProItem2, activity.llProItem31);
                break;
            case 1:
                // 设置图片位置
                activity.setPeekHeightForViews(activity.llProItem7, activity.llProItem2, activity.llProItem31);
                break;
            case 2:
                // 设置图片位置
                activity.setPeekHeightForViews(activity.llProItem7, activity.llProItem2, activity.llProItem31);
                break;
            case 3:
                // 设置图片位置
                activity.setPeekHeightForViews(activity.llProItem7, activity.llProItem2, activity.llProItem31);
                break;
            case 4:
                // 设置图片位置
                activity.setPeekHeightForViews(activity.llProItem7, activity.llProItem2, activity.llProItem31);
                break;
            case 5:
                activity.setPeekHeightForViews(null, activity.llProItem2, activity.llProItem8);
                break;
        }
    }
}
