/*
 * Delivers an authentication status response to the ApplyRiderPresenter's mRootView and then
 * closes the loading dialog. Only onNext is overridden, so errors go to the HttpErrorSubscriber
 * base with the given handler.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.applyrider.AuthenticationStatusBean;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;
import com.quataro.youdaqishi.app.utils.DialogUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class ApplyRiderAuthSubscriber extends HttpErrorSubscriber<BaseResponse<AuthenticationStatusBean>> {

    final ApplyRiderPresenter presenter;

    ApplyRiderAuthSubscriber(ApplyRiderPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse<AuthenticationStatusBean> response) {
        presenter.mRootView.showAuthenticationStatus(response);
        // Runs after showAuthenticationStatus returns, so the dialog stays up until the view has
        // handled the response.
        DialogUtils.dismissLoading();
    }
}
