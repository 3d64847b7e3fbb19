/*
 * Passes a login token response to the login presenter's view and then closes the loading dialog.
 * Errors are handled by HttpErrorSubscriber with the handler given here.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.login.TokenBean;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;
import com.quataro.youdaqishi.app.utils.DialogUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class LoginTokenSubscriber extends HttpErrorSubscriber<BaseResponse<TokenBean>> {

    final LoginPresenter presenter;

    LoginTokenSubscriber(LoginPresenter presenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse<TokenBean> response) {
        presenter.mRootView.showToken(response);
        // Runs only after the view has received the token. This class overrides only onNext, so
        // the dialog on error is left to HttpErrorSubscriber.
        DialogUtils.dismissLoading();
    }
}
