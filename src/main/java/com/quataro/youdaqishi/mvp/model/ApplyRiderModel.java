/*
 * Backs the rider application screen with four network calls: an upload token from
 * QiniuYunService, and submission, authentication status and open cities from UserService. Each
 * method obtains the Retrofit service from the repository manager and returns its Observable, so
 * threading and error handling are left to subscribers. Gson and the Application are injected
 * after construction and cleared in onDestroy.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.youdaqishi.app.data.api.service.QiniuYunService;
import com.quataro.youdaqishi.app.data.api.service.UserService;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.applyrider.AuthenticationStatusBean;
import com.quataro.youdaqishi.app.data.entity.applyrider.QiniuYunKeyBean;
import com.quataro.youdaqishi.app.data.entity.applyrider.SimpleOpenCityBean;
import com.quataro.youdaqishi.contract.ApplyRiderScreenModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ApplyRiderModel extends BaseModel implements ApplyRiderScreenModel {
    com.google.gson.Gson gson;
    Application application;

    public ApplyRiderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * uploadType is passed unchanged to getQiniuYunToken.
     */
    @Override
    public Observable<BaseResponse<QiniuYunKeyBean>> getQiniuYunKey(int uploadType) {
        return mRepositoryManager.obtainRetrofitService(QiniuYunService.class)
                .getQiniuYunToken(uploadType);
    }

    /**
     * The map's keys and values are sent as given; this method adds, checks and removes nothing.
     */
    @Override
    public Observable<BaseResponse> applyRiderResult(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .applyRiderResult(map);
    }

    @Override
    public Observable<BaseResponse<AuthenticationStatusBean>> getAuthenticationStatus() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getAuthenticationStatus();
    }

    /**
     * Makes the same request as SimpleOpenCityModel.getOpenCityList.
     */
    @Override
    public Observable<BaseResponse<List<SimpleOpenCityBean>>> getOpenCityList() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getOpenCityList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
