/*
 * Hands the reply to a rider application request to the presenter's view and then closes the
 * loading dialog. Errors go to the RxErrorHandler passed to the parent subscriber.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;
import com.quataro.youdaqishi.app.utils.DialogUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class ApplyRiderSubscriber extends HttpErrorSubscriber<BaseResponse> {

    final ApplyRiderPresenter presenter;

    ApplyRiderSubscriber(ApplyRiderPresenter presenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse simpleResponse) {
        presenter.mRootView.showApplyResult(simpleResponse);
        // This line only runs on a successful emission, because an error skips onNext entirely.
        DialogUtils.dismissLoading();
    }
}
