/*
 * Declares the login data calls. One logs in by type with a code or password and a phone number,
 * and yields a token. The other sends a verify code that also carries appId, ticket and randStr.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IModel;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.login.TokenBean;

import io.reactivex.Observable;

public interface LoginScreenModel extends IModel {

    Observable<BaseResponse<TokenBean>> login(int type, String code, String password, String phone);

    /**
     * Returns a BaseResponse with no typed payload, unlike login, which yields a TokenBean.
     */
    Observable<BaseResponse> sendVerifyCode(int type, String appId, String ticket, String randStr, String phone);
}
