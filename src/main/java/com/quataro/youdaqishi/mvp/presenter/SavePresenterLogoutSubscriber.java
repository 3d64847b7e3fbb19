/*
 * SavePresenter observer whose onNext passes the BaseResponse to the view's showPasswordChange.
 * Stream errors go to the HttpErrorSubscriber base with the supplied RxErrorHandler.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;
import com.quataro.youdaqishi.app.utils.DialogUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Forwards the logout result. The loading dialog is closed only after the view has handled
 * it.
 */
class SavePresenterLogoutSubscriber extends HttpErrorSubscriber<BaseResponse> {

    final SavePresenter presenter;

    SavePresenterLogoutSubscriber(SavePresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse response) {
        // The response is passed on unchecked, so the view gets failure bodies as well as
        // successful ones.
        presenter.mRootView.showPasswordChange(response);
        // Skipped on error paths and if showPasswordChange throws, so the dialog then depends on
        // other code to close.
        DialogUtils.dismissLoading();
    }
}
