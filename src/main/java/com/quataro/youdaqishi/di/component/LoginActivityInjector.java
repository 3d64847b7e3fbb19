/*
 * Interface with a single inject method that takes a LoginActivity.
 */
package com.quataro.youdaqishi.di.component;

import com.quataro.youdaqishi.mvp.ui.activity.login.LoginActivity;

/**
 * 登录的Component
 */
public interface LoginActivityInjector {

    void inject(LoginActivity activity);
}
