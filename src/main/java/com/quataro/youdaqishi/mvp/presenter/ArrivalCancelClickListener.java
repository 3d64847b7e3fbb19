/*
 * Click listener that first drops repeat taps and then calls getOrderId on the view held by the
 * OrderExpressPresenter.
 */
package com.quataro.youdaqishi.mvp.presenter;

import android.view.View;

import com.quataro.youdaqishi.app.utils.CommonUtils;

class ArrivalCancelClickListener implements View.OnClickListener {

    /**
     * mRootView is read through this presenter at tap time, not stored at construction.
     */
    final OrderExpressPresenter presenter;

    ArrivalCancelClickListener(OrderExpressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Taps that CommonUtils.isDoubleClick flags as repeats return early and never reach
        // presenter.mRootView.
        if(CommonUtils.isDoubleClick()) {
            return;
        }

        presenter.mRootView.getOrderId();
    }
}
