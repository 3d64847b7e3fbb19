package com.quataro.youdaqishi.di.component;

import com.quataro.youdaqishi.mvp.ui.activity.login.SplashActivity;

/**
 * There is one entry point, so implementors inject only this activity type.
 */
@SuppressWarnings("all")
public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity activity);
}
