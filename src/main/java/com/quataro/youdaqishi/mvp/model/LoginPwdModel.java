/*
 * Serves the password-reset flow: it sends an SMS verification code, then submits the new password
 * through UserService's changeLoginPWDByCode. Both methods only return the service's Observable,
 * so each request is made when the caller subscribes.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.youdaqishi.app.data.api.service.SmsService;
import com.quataro.youdaqishi.app.data.api.service.UserService;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.contract.AccountModel;

import io.reactivex.Observable;

import java.util.Map;

public class LoginPwdModel extends BaseModel implements AccountModel {
    com.google.gson.Gson gson;
    Application application;

    public LoginPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> sendVerifyCode(int type,String appId, String ticket, String randStr, String phone) {
        return mRepositoryManager.obtainRetrofitService(SmsService.class)
                .sendSms(type,appId,ticket,randStr,phone);
    }

    /**
     * The map goes unchanged to the same endpoint that SaveModel.changeLoginPWDByCode uses, so
     * both screens rely on the same field names.
     */
    @Override
    public Observable<BaseResponse> submitPassword(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .changeLoginPWDByCode(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
