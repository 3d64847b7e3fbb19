/*
 * Sets the RxErrorHandler field of an OrderExpressPresenter directly. injectMembers leaves the
 * instance unchanged, so the field is filled only by the factory's call to setErrorHandler.
 */
package com.quataro.youdaqishi.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderExpressPresenterMembersInjector implements MembersInjector<OrderExpressPresenter> {
    @Override
    public void injectMembers(OrderExpressPresenter instance) {
        // Members are set through the static set methods.
    }

    public static void setErrorHandler(OrderExpressPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
