/*
 * Declares the Retrofit endpoints for password login, SMS-code login, registration, logout and the
 * latest-version check. Each returns an RxJava Observable of a BaseResponse wrapper and sends the
 * same three fixed headers. The POST methods are form-encoded, so their @Field arguments become
 * the request body. The GET methods put any argument in the query string instead.
 */
package com.quataro.youdaqishi.app.data.api.service;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.login.TokenBean;
import com.quataro.youdaqishi.app.data.entity.login.VersionBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginService {
    /*--------------------------------------------------- 登录 ------------------------------------------------------*/

    /**
     * 请求-登录-密码
     *
     * @param type     参数名：type，说明：登录类型
     * @param password 参数名：password，说明：密码
     * @param phone    参数名：phone，说明：手机号
     * @return BaseResponse<TokenBean> Observable
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @POST("user/login")
    Observable<BaseResponse<TokenBean>> onLoginPwd(@Field("type") int type,
                                                   @Field("password") String password,
                                                   @Field("phone") String phone);

    /**
     * 请求-登录-短信验证码
     *
     * @param type  参数名：type，说明：登录类型
     * @param code  参数名：code，说明：验证码
     * @param phone 参数名：phone，说明：手机号
     * @return BaseResponse<TokenBean> Observable
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @POST("user/login")
    Observable<BaseResponse<TokenBean>> onLoginSms(@Field("type") int type,
                                                   @Field("code") String code,
                                                   @Field("phone") String phone);

    /**
     * 请求-注册-短信验证码
     *
     * @param code     参数名：code，说明：验证码
     * @param phone    参数名：phone，说明：手机号
     * @param password 参数名：password，说明：密码
     * @return BaseResponse<TokenBean> Observable
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @POST("user/register")
    Observable<BaseResponse<TokenBean>> register(@Field("code") String code,
                                                 @Field("phone") String phone,
                                                 @Field("password") String password);


    /**
     * 请求-退出登录
     *
     * @return BaseResponse Observable
     */
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @GET("user/logout")
    Observable<BaseResponse> toLogout();

    /**
     * 请求-app版本信息
     *
     * @param type 参数名：type，说明：终端类型
     * @return BaseResponse<VersionBean> Observable
     */
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @GET("app/version")
    Observable<BaseResponse<VersionBean>> getLatestVersion(@Query("type") Integer type);


}
