/*
 * Passes a raw, untyped BaseResponse for an order status change to the OrderExpressPresenter's
 * mRootView. Only onNext is overridden, so errors go to the HttpErrorSubscriber base.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class OrderStatusSubscriber extends HttpErrorSubscriber<BaseResponse> {

    final OrderExpressPresenter presenter;

    OrderStatusSubscriber(OrderExpressPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse response) {
        presenter.mRootView.showStatusChange(response);
    }
}
