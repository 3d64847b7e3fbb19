/*
 * Backs the settings screen: it sends SMS codes, changes the login password either by SMS code or
 * by old password, reads the user's info and logs out. Each method returns an Observable from the
 * matching Retrofit service. The two password methods pass their maps unchanged, so the caller
 * decides which fields each endpoint receives.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.youdaqishi.app.data.api.service.LoginService;
import com.quataro.youdaqishi.app.data.api.service.SmsService;
import com.quataro.youdaqishi.app.data.api.service.UserService;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.contract.SettingsModel;

import io.reactivex.Observable;

import java.util.Map;

public class SaveModel extends BaseModel implements SettingsModel {
    com.google.gson.Gson gson;
    Application application;

    public SaveModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> sendVerifyCode(int type,String appId, String ticket, String randStr, String phone) {
        return mRepositoryManager.obtainRetrofitService(SmsService.class)
                .sendSms(type,appId,ticket,randStr,phone);
    }
    /**
     * Same endpoint as LoginPwdModel.submitPassword, so a change to its expected fields affects
     * both screens.
     */
    @Override
    public Observable<BaseResponse> changeLoginPWDByCode(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .changeLoginPWDByCode(map);
    }
    @Override
    public Observable<BaseResponse> changeLoginPWDByOldPwd(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .changeLoginPWDByOldPwd(map);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Only builds the logout request; this method clears no local state.
     */
    @Override
    public Observable<BaseResponse> toLogout() {
        return mRepositoryManager.obtainRetrofitService(LoginService.class)
                .toLogout();
    }
}
