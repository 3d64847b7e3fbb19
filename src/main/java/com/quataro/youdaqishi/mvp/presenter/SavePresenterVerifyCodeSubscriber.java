/*
 * Observer for a SavePresenter request. The HttpErrorSubscriber base, built with the
 * RxErrorHandler, handles stream errors, and onNext hands the body to the view.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;
import com.quataro.youdaqishi.app.utils.DialogUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Forwards a generic result to showResult, then closes the loading dialog. Errors skip both steps.
 */
class SavePresenterVerifyCodeSubscriber extends HttpErrorSubscriber<BaseResponse> {

    final SavePresenter presenter;

    SavePresenterVerifyCodeSubscriber(SavePresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse response) {
        // The response is not checked for success, so the view decides what a failure body means.
        presenter.mRootView.showResult(response);
        // Comes second so the dialog remains visible while the view processes the response.
        DialogUtils.dismissLoading();
    }
}
