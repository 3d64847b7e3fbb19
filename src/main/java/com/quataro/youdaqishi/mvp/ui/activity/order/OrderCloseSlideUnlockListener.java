/*
 * Handles a completed slide on the order-close slide button. With no order it asks the presenter
 * to load one; otherwise it asks the presenter to check arrival, unless the status is -1.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import com.huhuan.slidetounlockview.CustomSlideToUnlockView;

class OrderCloseSlideUnlockListener implements CustomSlideToUnlockView.CallBack {

    final OrderCloseActivity activity;

    OrderCloseSlideUnlockListener(OrderCloseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessCallBack() {
        if (activity.getOrder() == null) {
            if (activity.mPresenter != null) {
                activity.mPresenter.loadOrder();
            }
            // Sliding is disabled when no order is loaded and at status -1. The check-arrival path
            // leaves it enabled.
            activity.slidebutton.setCanSlide(false);
        } else {
            if (activity.getOrder().getTransporter_status().getStatus() == -1) {
                activity.slidebutton.setCanSlide(false);
            } else {
                if (activity.mPresenter != null) {
                    activity.mPresenter.checkArrival();
                }
            }
        }
    }

    @Override
    public void onTimeOutCallBack() {

    }
}
