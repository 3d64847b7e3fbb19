/*
 * Callbacks a presenter drives on the rider application screen. Each show method receives one
 * finished BaseResponse, typed with the bean it carries, and getHostActivity gives the presenter
 * an Activity for any work that needs one.
 */
package com.quataro.youdaqishi.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.applyrider.AuthenticationStatusBean;
import com.quataro.youdaqishi.app.data.entity.applyrider.QiniuYunKeyBean;
import com.quataro.youdaqishi.app.data.entity.applyrider.SimpleOpenCityBean;

import java.util.List;

/**
 * One show method for each ApplyRiderScreenModel call, each taking that call's BaseResponse.
 */
public interface ApplyRiderView extends IView {

    void showOpenCityList(BaseResponse<List<SimpleOpenCityBean>> baseResponse);

    /**
     * Returns the Android Activity that hosts this view.
     */
    Activity getHostActivity();

    void showQiniuYunKey(BaseResponse<QiniuYunKeyBean> baseResponse);

    void showAuthenticationStatus(BaseResponse<AuthenticationStatusBean> baseResponse);

    void showApplyResult(BaseResponse baseResponse);
}
