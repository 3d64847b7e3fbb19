/*
 * Observer for a SavePresenter request. It reports each emitted BaseResponse to the view, while
 * the HttpErrorSubscriber base, given the RxErrorHandler, takes stream errors.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;
import com.quataro.youdaqishi.app.utils.DialogUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Forwards the response to showLogout, then closes the loading dialog. Neither step runs on error.
 */
class SavePresenterOldPasswordSubscriber extends HttpErrorSubscriber<BaseResponse> {

    final SavePresenter presenter;

    SavePresenterOldPasswordSubscriber(SavePresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse response) {
        // Both this and SavePresenterCodePasswordSubscriber end in the view's showLogout, so the
        // two requests share one result handler.
        presenter.mRootView.showLogout(response);
        // Dismissal depends on showLogout returning normally.
        DialogUtils.dismissLoading();
    }
}
