package com.quataro.youdaqishi.mvp.presenter;

import c.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderExpressPresenterMembersInjector implements b_2<OrderExpressPresenter> {

    /**
     * Direct field write, which requires errorHandler to stay visible within this package.
     */
    public static void setErrorHandler(OrderExpressPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
