package com.quataro.youdaqishi.mvp.presenter;

import c.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SimpleOpenCityPresenterMembersInjector implements b_2<SimpleOpenCityPresenter> {

    /**
     * Direct field write, so errorHandler must remain visible in this package.
     */
    public static void setErrorHandler(SimpleOpenCityPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
