package com.quataro.youdaqishi.di.component;

import com.quataro.youdaqishi.mvp.ui.activity.set.LoginPwdActivity_Forgot;
import com.quataro.youdaqishi.mvp.ui.activity.set.LoginPwdActivity_Reset;
import com.quataro.youdaqishi.mvp.ui.activity.set.LoginPwdActivity_Setting;
import com.quataro.youdaqishi.mvp.ui.activity.set.SettingActivity;

/**
 * There is one inject method per settings screen. Each password screen class needs its own entry
 * point.
 */
@SuppressWarnings("all")
public interface SettingActivityInjector {
    void injectSettingActivity(SettingActivity activity);

    void injectLoginPwdSettingActivity(LoginPwdActivity_Setting activity);

    void injectLoginPwdForgotActivity(LoginPwdActivity_Forgot activity);

    void injectLoginPwdResetActivity(LoginPwdActivity_Reset activity);

}
