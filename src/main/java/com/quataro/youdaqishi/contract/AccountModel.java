package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IModel;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * resetPassword takes fixed arguments, while submitPassword takes an open string map.
 */
public interface AccountModel extends IModel {
    Observable<BaseResponse> resetPassword(int type, String pwd, String verificationCode, String page, String inviteCode);

    Observable<BaseResponse> submitPassword(Map<String, String> params);
}
