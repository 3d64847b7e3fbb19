package com.quataro.youdaqishi.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.youdaqishi.app.utils.RxUtils;
import com.quataro.youdaqishi.contract.AccountModel;
import com.quataro.youdaqishi.contract.ResultView;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LoginPwdPresenter extends BasePresenter<AccountModel, ResultView>{

    RxErrorHandler errorHandler;

    public LoginPwdPresenter(AccountModel model, ResultView rootView){
        super(model, rootView);
        // Registers the same "app_url" domain key as the other presenters.
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.example/api/");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 重置登录密码
     * @param phone 手机号
     * @param code 验证码
     * @param newPassword 新密码
     */
    public void resetPassword(String phone, String code, String newPassword){
        // The keys code, phone and new_password are sent as form field names, so their spelling
        // matters.
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("phone", phone);
        params.put("new_password", newPassword);
        // This method calls the model's submitPassword, and sendVerifyCode below calls the model's
        // sendVerifyCode.
        mModel.submitPassword(params)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new LoginPwdResetSubscriber(this, errorHandler));
    }

    /**
     * @param appId   captcha app id
     * @param ticket  captcha ticket
     * @param randStr captcha random string
     * @param phone   手机号
     */
    public void sendVerifyCode(int type, String appId, String ticket, String randStr, String phone){
        // The captcha result and the phone are passed through unchanged.
        mModel.sendVerifyCode(type, appId, ticket, randStr, phone)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new LoginPwdVerifyCodeSubscriber(this, errorHandler));
    }
}
