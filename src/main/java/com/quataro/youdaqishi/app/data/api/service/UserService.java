/*
 * Declares the Retrofit endpoints for the rider application form, the opened-city list,
 * authentication status, user info and two ways of changing the login password. The three form
 * posts take their fields as a caller-built map, so the map keys are exactly the form field names
 * sent. The three GETs take no arguments.
 */
package com.quataro.youdaqishi.app.data.api.service;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.data.entity.applyrider.AuthenticationStatusBean;
import com.quataro.youdaqishi.app.data.entity.applyrider.SimpleOpenCityBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserService {

    /**
     * 请求-申请做骑手
     *
     * @param map 表单参数
     * @return BaseResponse Observable
     */
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @FormUrlEncoded
    @POST("user/datum")
    Observable<BaseResponse> applyRiderResult(@FieldMap Map<String, String> map);

    /**
     * 请求-开通城市列表
     *
     * @return BaseResponse<List<SimpleOpenCityBean>> Observable
     */
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @GET("user/opened/city")
    Observable<BaseResponse<List<SimpleOpenCityBean>>> getOpenCityList();

    /**
     * 请求-获取-认证状态
     *
     * @return BaseResponse<AuthenticationStatusBean> Observable
     */
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @GET("user/information")
    Observable<BaseResponse<AuthenticationStatusBean>> getAuthenticationStatus();

    /**
     * 请求-获取-用户信息
     *
     * @return BaseResponse<UserInfoBean> Observable
     */
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @GET("user/info")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    /**
     * 请求-使用验证码-修改密码
     *
     * @param map 表单参数
     * @return BaseResponse Observable
     */
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @FormUrlEncoded
    @POST("user/change/password/code")
    Observable<BaseResponse> changeLoginPWDByCode(@FieldMap Map<String, String> map);

    /**
     * 请求-使用旧密码-修改密码
     *
     * @param map 表单参数
     * @return BaseResponse Observable
     */
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @FormUrlEncoded
    @POST("user/change/password")
    Observable<BaseResponse> changeLoginPWDByOldPwd(@FieldMap Map<String, String> map);

}
