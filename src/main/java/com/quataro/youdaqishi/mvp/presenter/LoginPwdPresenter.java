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
        // This method calls the model's submitPassword. submitForm below calls the model's
        // resetPassword, so the names do not line up across the two layers.
        mModel.submitPassword(params)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new LoginPwdSubscriber(this, errorHandler));
    }

    /**
     * @param phone    手机号
     * @param code    验证码
     * @param newPassword   新密码
     * @param confirm_password 确认密码
     */
    public void submitForm(int type, String phone, String code, String newPassword, String confirm_password){
        // Both passwords are passed through unchanged. This presenter does not compare them.
        mModel.resetPassword(type, phone, code, newPassword, confirm_password)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new LoginPwdResultSubscriber(this, errorHandler));
    }
}
