/*
 * Declares the settings data calls, each returning an Observable of BaseResponse. They cover
 * sending a verification code, changing the login password either by code or by old password from
 * an open string map of parameters, fetching user info and logging out.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IModel;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SettingsModel extends IModel {

    /**
     * appId, ticket and randStr are plain strings passed through as given.
     */
    Observable<BaseResponse> sendVerifyCode(int type, String appId, String ticket, String randStr, String phone);

    Observable<BaseResponse> changeLoginPWDByCode(Map<String, String> params);

    Observable<BaseResponse> changeLoginPWDByOldPwd(Map<String, String> params);

    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    Observable<BaseResponse> toLogout();
}
