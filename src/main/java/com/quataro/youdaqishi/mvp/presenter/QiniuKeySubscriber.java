/*
 * Passes the reply that carries the Qiniu upload key straight to the presenter's view. Unlike the
 * rider application subscriber, it closes no loading dialog. Errors are routed to the
 * RxErrorHandler through the parent class.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.applyrider.QiniuYunKeyBean;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class QiniuKeySubscriber extends HttpErrorSubscriber<BaseResponse<QiniuYunKeyBean>> {
    final ApplyRiderPresenter presenter;

    QiniuKeySubscriber(ApplyRiderPresenter presenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse<QiniuYunKeyBean> qiniuYunKeyBeanBaseResponse) {
        presenter.mRootView.showQiniuYunKey(qiniuYunKeyBeanBaseResponse);
    }
}
