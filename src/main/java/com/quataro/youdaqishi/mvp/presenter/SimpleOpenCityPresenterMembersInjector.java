/*
 * Holds the one setter that SimpleOpenCityPresenterFactory uses to store an RxErrorHandler in the
 * presenter's errorHandler field. injectMembers changes nothing.
 */
package com.quataro.youdaqishi.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SimpleOpenCityPresenterMembersInjector implements MembersInjector<SimpleOpenCityPresenter> {
    @Override
    public void injectMembers(SimpleOpenCityPresenter instance) {
        // Members are set through the static inject methods.
    }


    public static void setErrorHandler(SimpleOpenCityPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
