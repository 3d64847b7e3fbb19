/*
 * Asks LoginService for the latest app version and returns the response Observable, so no request
 * is made until it is subscribed. Gson and the Application are injected after construction and
 * cleared in onDestroy.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.youdaqishi.app.data.api.service.LoginService;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.login.VersionBean;
import com.quataro.youdaqishi.contract.VersionModel;

import io.reactivex.Observable;

public class SplashModel extends BaseModel implements VersionModel {

    com.google.gson.Gson gson;
    Application application;

    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * terminal is an int and goes unchanged to getLatestVersion.
     */
    @Override
    public Observable<BaseResponse<VersionBean>> getVersion(int terminal) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class)
                .getLatestVersion(terminal);
    }

    /**
     * Runs the base teardown before dropping the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
