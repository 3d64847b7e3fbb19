/*
 * Declares a single GET to user/qiniu/token that fetches a QiniuYunKeyBean for the given type.
 */
package com.quataro.youdaqishi.app.data.api.service;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.applyrider.QiniuYunKeyBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface QiniuYunService {

    /**
     * 请求-获取七牛云key
     *
     * @param type 参数名：type，说明：七牛云类型
     * @return BaseResponse<QiniuYunKeyBean> Observable
     */
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @GET("user/qiniu/token")
    Observable<BaseResponse<QiniuYunKeyBean>> getQiniuYunToken(
            @Query("type") Integer type);

}
