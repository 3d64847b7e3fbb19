package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IModel;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SettingsModel extends IModel {

    /**
     * purpose, checkCode and key are plain strings passed through as given.
     */
    Observable<BaseResponse> sendVerifyCode(int type, String purpose, String mobile, String checkCode, String key);

    /**
     * Password changes by code and by old password are separate calls, each with a raw string map.
     */
    Observable<BaseResponse> changeLoginPWDByCode(Map<String, String> params);

    Observable<BaseResponse> changeLoginPWDByOldPwd(Map<String, String> params);

    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    Observable<BaseResponse> toLogout();
}
