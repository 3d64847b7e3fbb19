/*
 * Declares one form-encoded POST to user/code carrying a type, a phone number and appid, ticket
 * and randstr, the same three strings TCaptchaBean reads from its JSON.
 */
package com.quataro.youdaqishi.app.data.api.service;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SmsService {
    /**
     * 请求-发送短信验证码
     *
     * @param type 参数名：type，说明：验证码类型
     * @return BaseResponse Observable
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @POST("user/code")
    Observable<BaseResponse> sendSms(@Field("type") Integer type,
                                     @Field("appid") String appid,
                                     @Field("ticket") String ticket,
                                     @Field("randstr") String randStr,
                                     @Field("phone") String phone);
}
