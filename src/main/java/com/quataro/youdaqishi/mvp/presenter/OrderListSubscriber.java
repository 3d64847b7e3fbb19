package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.order.OrderBean;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;
import com.quataro.youdaqishi.app.utils.DialogUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hands one page of orders to OrderListView. page holds the page number the request was made
 * for, so the view knows which page the response belongs to.
 */
class OrderListSubscriber extends HttpErrorSubscriber<BaseResponse<OrderBean>>{

    final int page;
    final MainFragmentPresenter presenter;

    OrderListSubscriber(MainFragmentPresenter presenter, RxErrorHandler rxErrorHandler, int page){
        super(rxErrorHandler);
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onNext(BaseResponse<OrderBean> response){
        presenter.mRootView.showOrders(response, page);
        // Closes the shared loading dialog only after the view has the data.
        DialogUtils.dismissLoading();
    }
}
