/*
 * Handles the response to the main presenter's order request. It passes the whole response and the
 * isAssigned flag to the view's showOrder and then closes the loading dialog. Errors go to the
 * RxErrorHandler through ErrorHandleSubscriber.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.utils.DialogUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class OrderSubscriber extends ErrorHandleSubscriber<BaseResponse<OrderItemBean>> {
    final MainPresenter presenter;
    /**
     * Set once at construction, so each request needs its own subscriber to carry a different
     * flag.
     */
    final boolean isAssigned;

    OrderSubscriber(MainPresenter presenter, RxErrorHandler errorHandler, boolean isAssigned) {
        super(errorHandler);
        this.presenter = presenter;
        this.isAssigned = isAssigned;
    }

    @Override
    public void onNext(BaseResponse<OrderItemBean> orderItemBeanBaseResponse) {
        // isAssigned is forwarded unchanged, and the dialog is dismissed only after the view has
        // the order.
        presenter.mRootView.showOrder(orderItemBeanBaseResponse, isAssigned);
        DialogUtils.dismissLoading();
    }
}
