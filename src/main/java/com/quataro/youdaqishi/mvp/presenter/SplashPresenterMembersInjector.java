package com.quataro.youdaqishi.mvp.presenter;

import c.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterMembersInjector implements b_2<SplashPresenter> {

    /**
     * Direct field write, which requires errorHandler to stay visible within this package.
     */
    public static void setErrorHandler(SplashPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
