/*
 * Hands a version check response to the SplashPresenter's mRootView through showVersion. Only
 * onNext is overridden, so errors go to the HttpErrorSubscriber base with the given
 * RxErrorHandler, and no loading dialog is closed.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.login.VersionBean;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class SplashVersionSubscriber extends HttpErrorSubscriber<BaseResponse<VersionBean>> {

    final SplashPresenter presenter;

    SplashVersionSubscriber(SplashPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse<VersionBean> response) {
        presenter.mRootView.showVersion(response);
    }
}
