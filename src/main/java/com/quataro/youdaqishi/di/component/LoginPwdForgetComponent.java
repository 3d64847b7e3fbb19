/*
 * Interface whose single inject method takes a LoginPwdActivity_Forget_Login activity.
 */
package com.quataro.youdaqishi.di.component;

import com.quataro.youdaqishi.mvp.ui.activity.set.LoginPwdActivity_Forget_Login;

/**
 * 登录的Component
 */
public interface LoginPwdForgetComponent {

    void inject(LoginPwdActivity_Forget_Login activity);
}
