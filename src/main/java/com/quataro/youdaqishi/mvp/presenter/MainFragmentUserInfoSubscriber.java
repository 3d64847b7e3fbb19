/*
 * Sends a user-info response to the main fragment presenter's view. Errors are handled by
 * HttpErrorSubscriber with the handler passed in.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class MainFragmentUserInfoSubscriber extends HttpErrorSubscriber<BaseResponse<UserInfoBean>> {

    final MainFragmentPresenter presenter;

    MainFragmentUserInfoSubscriber(MainFragmentPresenter presenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResponse<UserInfoBean> response) {
        // This subscriber always passes 0 as the second argument. The response goes to the view as
        // received, with no check of its contents here.
        presenter.mRootView.showUserInfo(response, 0);
    }

}
