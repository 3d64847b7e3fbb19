package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Routes an order detail result to presenter.mRootView. Failures go to the HttpErrorSubscriber base with
 * the given handler instead.
 */
class OrderItemSubscriber extends HttpErrorSubscriber<BaseResponse<OrderItemBean>> {

    final OrderExpressPresenter presenter;

    OrderItemSubscriber(OrderExpressPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse<OrderItemBean> response) {
        presenter.mRootView.showOrderDetail(response);
    }
}
