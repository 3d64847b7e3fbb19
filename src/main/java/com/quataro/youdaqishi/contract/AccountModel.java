package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IModel;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * sendVerifyCode takes fixed arguments, while submitPassword takes an open string map.
 */
public interface AccountModel extends IModel {
    Observable<BaseResponse> sendVerifyCode(int type, String appId, String ticket, String randStr, String phone);

    Observable<BaseResponse> submitPassword(Map<String, String> params);
}
