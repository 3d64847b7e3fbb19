/*
 * Declares the settings screen's callbacks, one for each outcome: a general result, user info with
 * an error code, logout and password change. Each is delivered as a BaseResponse.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IView;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;

public interface SettingsView extends IView {

    void showResult(BaseResponse baseResponse);

    void showUserInfo(BaseResponse<UserInfoBean> baseResponse, int errorCode);

    void showLogout(BaseResponse baseResponse);

    void showPasswordChange(BaseResponse baseResponse);
}
