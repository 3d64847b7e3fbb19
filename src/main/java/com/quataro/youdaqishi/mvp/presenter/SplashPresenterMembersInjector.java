/*
 * Stores an RxErrorHandler in a SplashPresenter's errorHandler field through setErrorHandler.
 * injectMembers leaves the instance unchanged, and SplashPresenterFactory does not call this
 * setter.
 */
package com.quataro.youdaqishi.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {

    @Override
    public void injectMembers(SplashPresenter instance) {
        // Members are set through the static setters.
    }

    public static void setErrorHandler(SplashPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
