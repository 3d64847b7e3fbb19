/*
 * Observer for a LoginPresenter request. Stream errors belong to the HttpErrorSubscriber base,
 * which holds the RxErrorHandler, and each emitted BaseResponse goes to the presenter's view.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;
import com.quataro.youdaqishi.app.utils.DialogUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Passes the response to showResult and then dismisses the loading dialog. This class dismisses it
 * only in onNext.
 */
class LoginVerifyCodeSubscriber extends HttpErrorSubscriber<BaseResponse> {

    final LoginPresenter presenter;

    LoginVerifyCodeSubscriber(LoginPresenter presenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse response) {
        // There is no success check here; the view receives failure bodies as well as successful
        // ones.
        presenter.mRootView.showResult(response);
        DialogUtils.dismissLoading();
    }
}
