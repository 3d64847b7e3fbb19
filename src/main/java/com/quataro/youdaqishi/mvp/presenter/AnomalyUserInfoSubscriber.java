/*
 * Forwards a successful user info response to the AnomalyPresenter's mRootView with position 0.
 * Only onNext is overridden, so errors are left to the HttpErrorSubscriber base built with the
 * given RxErrorHandler.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class AnomalyUserInfoSubscriber extends HttpErrorSubscriber<BaseResponse<UserInfoBean>> {

    final AnomalyPresenter presenter;

    AnomalyUserInfoSubscriber(AnomalyPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse<UserInfoBean> response) {
        presenter.mRootView.showUserInfo(response, 0);
    }
}
