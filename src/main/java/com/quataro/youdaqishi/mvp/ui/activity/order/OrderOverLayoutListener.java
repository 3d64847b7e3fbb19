package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.ViewTreeObserver;

class OrderOverLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final OrderOverActivity activity;

    OrderOverLayoutListener(OrderOverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes can run before the order is loaded; the peek height is only set
        // once it exists.
        if (activity.getOrder() == null) {
            return;
        }

        // 设置图片位置
        activity.updatePeekHeight(activity.llProItem2, activity.llProItem31, activity.llProItem32);
    }
}
