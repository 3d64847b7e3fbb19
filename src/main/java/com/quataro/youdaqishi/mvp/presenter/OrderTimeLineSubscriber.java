/*
 * Sends an order timeline response, a list of OrderTimeLineBean entries, to the
 * OrderExpressPresenter's mRootView as is. Only onNext is overridden, so failures are handled by
 * the HttpErrorSubscriber base with the given RxErrorHandler.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.order.OrderTimeLineBean;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class OrderTimeLineSubscriber extends HttpErrorSubscriber<BaseResponse<List<OrderTimeLineBean>>> {

    final OrderExpressPresenter presenter;

    OrderTimeLineSubscriber(OrderExpressPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse<List<OrderTimeLineBean>> response) {
        presenter.mRootView.showTimeLine(response);
    }
}
