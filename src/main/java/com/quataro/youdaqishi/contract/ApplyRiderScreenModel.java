/*
 * Declares the data calls behind the rider application: an upload key for a given upload type,
 * submitting the application fields, the authentication status, and the list of open cities. The
 * submit call returns an untyped BaseResponse, so no payload bean is parsed for it.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IModel;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.applyrider.AuthenticationStatusBean;
import com.quataro.youdaqishi.app.data.entity.applyrider.QiniuYunKeyBean;
import com.quataro.youdaqishi.app.data.entity.applyrider.SimpleOpenCityBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Data calls for the rider application; each returns an Observable wrapping a BaseResponse.
 */
public interface ApplyRiderScreenModel extends IModel {

    Observable<BaseResponse<QiniuYunKeyBean>> getQiniuYunKey(int uploadType);

    /**
     * Fields arrive as a raw string map, so their names and values are not checked here.
     */
    Observable<BaseResponse> applyRiderResult(Map<String, String> params);

    Observable<BaseResponse<AuthenticationStatusBean>> getAuthenticationStatus();

    Observable<BaseResponse<List<SimpleOpenCityBean>>> getOpenCityList();
}
