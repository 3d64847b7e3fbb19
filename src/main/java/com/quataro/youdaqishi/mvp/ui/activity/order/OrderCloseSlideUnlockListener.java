package com.quataro.youdaqishi.mvp.ui.activity.order;

import com.huhuan.slidetounlockview.CustomSlideToUnlockView;

class OrderCloseSlideUnlockListener implements CustomSlideToUnlockView.a_2 {

    final OrderCloseActivity activity;

    OrderCloseSlideUnlockListener(OrderCloseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // With no order loaded, a finished slide reloads it when allowed and locks the slider
        // either way; status -1 also locks it, other statuses check arrival.
        if (activity.getOrder() == null) {
            if (activity.canProceed()) {
                activity.orderExpressPresenter.loadOrder();
            }
            activity.slidebutton.setCanSlide(false);
        } else {
            if (activity.getOrder().getTransporter_status().getStatus() == -1) {
                activity.slidebutton.setCanSlide(false);
            } else {
                if (activity.canProceed()) {
                    activity.orderExpressPresenter.checkArrival();
                }
            }
        }
    }

    @Override
    public void a(int value) {

    }
}
