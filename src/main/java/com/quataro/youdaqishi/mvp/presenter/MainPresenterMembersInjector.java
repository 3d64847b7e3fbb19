/*
 * Writes the error handler, Application, ImageLoader and AppManager straight into a
 * MainPresenter's fields. MainPresenterFactory calls these four setters right after it builds the
 * presenter.
 */
package com.quataro.youdaqishi.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterMembersInjector implements MembersInjector<MainPresenter> {
    /**
     * A presenter passed only through here keeps whatever field values it already had.
     */
    @Override
    public void injectMembers(MainPresenter instance) {
        // Members are set through the static set methods.
    }

    /**
     * No null check, so a null handler is stored exactly as given.
     */
    public static void setErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(MainPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(MainPresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(MainPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
