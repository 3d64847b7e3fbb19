/*
 * Presenter for the settings screen: it loads user info, logs out, sends verification codes and
 * changes the login password, either with a code or with the old password. Each method builds a
 * model request, applies RxUtils.applySchedulers with the view, and hands the result to its own
 * subscriber class together with the shared errorHandler. The constructor registers the shared
 * app_url domain.
 */
package com.quataro.youdaqishi.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quataro.youdaqishi.app.utils.RxUtils;
import com.quataro.youdaqishi.contract.SettingsModel;
import com.quataro.youdaqishi.contract.SettingsView;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SavePresenter extends BasePresenter<SettingsModel, SettingsView> {

    /**
     * All four fields are nulled in onDestroy; the shown methods use only errorHandler.
     */
    RxErrorHandler errorHandler;
    ImageLoader imageLoader;
    AppManager appManager;
    Application application;

    public SavePresenter(SettingsModel settingsModel, SettingsView settingsView) {
        super(settingsModel, settingsView);
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.courier.example/api/");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadUserInfo(int refresh_type){
        // refresh_type is not used by the request itself and reaches only the subscriber.
        mModel.getUserInfo().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new SavePresenterUserInfoSubscriber(this, errorHandler, refresh_type));
    }

    public void logout(){
        mModel.toLogout().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new SavePresenterLogoutSubscriber(this, errorHandler));
    }

    public void sendVerifyCode(int type, String appId, String ticket,
                               String randStr, String phone){
        // All five arguments go straight to the model in the same order.
        mModel.sendVerifyCode(type, appId, ticket, randStr,
                phone).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new SavePresenterVerifyCodeSubscriber(this, errorHandler));
    }

    public void changePasswordByCode(String phone, String verify_code, String new_password){
        // Builds a fresh body per call with the keys code, phone and new_password. HashMap accepts
        // null values, so a null argument is sent on as a null entry.
        Map<String, String> params = new HashMap<>();
        params.put("code", verify_code);
        params.put("phone", phone);
        params.put("new_password", new_password);
        mModel.changeLoginPWDByCode(params).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new SavePresenterCodePasswordSubscriber(this, errorHandler));

    }

    public void changePasswordByOldPwd(String new_password, String old_password){
        // This body holds only the new and old passwords and has no phone key, unlike the
        // code-based change.
        Map<String, String> params = new HashMap<>();
        params.put("new_password", new_password);
        params.put("old_password", old_password);
        mModel.changeLoginPWDByOldPwd(params).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new SavePresenterOldPasswordSubscriber(this, errorHandler));
    }
}
