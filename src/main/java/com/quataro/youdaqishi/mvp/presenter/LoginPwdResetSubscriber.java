/*
 * Observer for a LoginPwdPresenter request. Failures are left to the HttpErrorSubscriber base,
 * which is given the RxErrorHandler, and onNext touches only mRootView and the shared DialogUtils
 * loading dialog.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;
import com.quataro.youdaqishi.app.utils.DialogUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every response that reaches onNext goes to showError before the loading dialog is dismissed.
 * This class dismisses it only in onNext.
 */
class LoginPwdResetSubscriber extends HttpErrorSubscriber<BaseResponse> {

    final LoginPwdPresenter presenter;

    LoginPwdResetSubscriber(LoginPwdPresenter presenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse response) {
        // Nothing checks for success here, so a failure code that the server returns in the body
        // also reaches showError.
        presenter.mRootView.showError(response);
        DialogUtils.dismissLoading();
    }
}
