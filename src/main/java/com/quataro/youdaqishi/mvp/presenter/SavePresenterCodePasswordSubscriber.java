/*
 * Observer for a SavePresenter request. Failures go to the HttpErrorSubscriber base built with the
 * RxErrorHandler, and onNext pushes the BaseResponse to the view and then closes the loading
 * dialog.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;
import com.quataro.youdaqishi.app.utils.DialogUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Routes the response to showLogout, the same view method SavePresenterOldPasswordSubscriber uses. The
 * loading dialog closes afterwards.
 */
class SavePresenterCodePasswordSubscriber extends HttpErrorSubscriber<BaseResponse> {

    final SavePresenter presenter;

    SavePresenterCodePasswordSubscriber(SavePresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse response) {
        // The response is forwarded without a success test, so the view also sees failures that
        // the server reports in the body.
        presenter.mRootView.showLogout(response);
        // Not reached on error or if showLogout throws.
        DialogUtils.dismissLoading();
    }
}
