/*
 * Passes a user info response to the SavePresenter's mRootView, along with the position given at
 * creation, then closes the loading dialog. Errors fall to the HttpErrorSubscriber base.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;
import com.quataro.youdaqishi.app.utils.DialogUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class SavePresenterUserInfoSubscriber extends HttpErrorSubscriber<BaseResponse<UserInfoBean>> {

    final SavePresenter presenter;
    /**
     * Fixed for the subscriber's lifetime, so a request for a different position needs a new
     * subscriber.
     */
    final int position;

    SavePresenterUserInfoSubscriber(SavePresenter presenter, RxErrorHandler errorHandler, int position) {
        super(errorHandler);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onNext(BaseResponse<UserInfoBean> response) {
        presenter.mRootView.showUserInfo(response, position);
        DialogUtils.dismissLoading();
    }
}
