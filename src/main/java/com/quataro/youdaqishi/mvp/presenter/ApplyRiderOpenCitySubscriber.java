/*
 * Hands an open city list response unchanged to the ApplyRiderPresenter's mRootView. Only onNext
 * is overridden, so failures go to the HttpErrorSubscriber base with the given handler. Unlike the
 * authentication subscriber, this one closes no loading dialog.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.applyrider.SimpleOpenCityBean;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class ApplyRiderOpenCitySubscriber extends HttpErrorSubscriber<BaseResponse<List<SimpleOpenCityBean>>> {

    final ApplyRiderPresenter presenter;

    ApplyRiderOpenCitySubscriber(ApplyRiderPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse<List<SimpleOpenCityBean>> response) {
        presenter.mRootView.showOpenCityList(response);
    }
}
