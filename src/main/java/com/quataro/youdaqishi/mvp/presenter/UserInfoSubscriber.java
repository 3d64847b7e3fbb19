/*
 * Receives the user-info response from MainPresenter.loadUserInfo and forwards it with checkStatus
 * to the view. Errors go to the HttpErrorSubscriber base, which gets the handler passed to the
 * constructor.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;
import com.quataro.youdaqishi.app.utils.DialogUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Passes user info to MainView. checkStatus carries the value given to loadUserInfo, not a list
 * index.
 */
class UserInfoSubscriber extends HttpErrorSubscriber<BaseResponse<UserInfoBean>> {

    final int checkStatus;
    final MainPresenter presenter;

    UserInfoSubscriber(MainPresenter presenter, RxErrorHandler rxErrorHandler, int checkStatus){
        super(rxErrorHandler);
        this.presenter = presenter;
        this.checkStatus = checkStatus;
    }

    @Override
    public void onNext(BaseResponse<UserInfoBean> response){
        presenter.mRootView.showUserInfo(response, checkStatus);
        // The shared loading dialog is closed after showUserInfo returns; this happens from onNext
        // only, the error path is left to the base class.
        DialogUtils.dismissLoading();
    }
}
