/*
 * Drives phone login and verification-code requests for a login screen. Each public method calls
 * the model with its arguments unchanged, binds the resulting stream to the view's lifecycle
 * through RxUtils, and subscribes a dedicated subscriber. That subscriber receives this presenter
 * and the error handler as it stands at call time.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.youdaqishi.app.utils.RxUtils;
import com.quataro.youdaqishi.contract.LoginScreenModel;
import com.quataro.youdaqishi.contract.LoginView;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LoginPresenter extends BasePresenter<LoginScreenModel, LoginView>{

    RxErrorHandler errorHandler;

    public LoginPresenter(LoginScreenModel model, LoginView rootView){
        super(model, rootView);
        // Registers the base address under the "app_url" key in RetrofitUrlManager; the other
        // presenters in this package register the same key and value in their constructors.
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.example/api/");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loginByPhone(int type, String code, String password, String phone){
        // errorHandler is read when the call is made, so the subscriber gets whatever value the
        // field holds at that moment.
        mModel.login(type, code, password, phone)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new LoginTokenSubscriber(this, this.errorHandler));
    }

    /**
     * Calls the model's sendVerifyCode, not login. The result goes to
     * LoginVerifyCodeSubscriber rather than LoginTokenSubscriber.
     */
    public void sendVerifyCode(int type, String appId, String ticket, String randStr, String phone){
        mModel.sendVerifyCode(type, appId, ticket, randStr, phone)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new LoginVerifyCodeSubscriber(this, this.errorHandler));
    }

}
