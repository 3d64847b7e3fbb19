/*
 * Assigns the four injected dependencies of a SavePresenter directly to its fields.
 * SavePresenterFactory calls each setter once, in order, after construction.
 */
package com.quataro.youdaqishi.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SavePresenterMembersInjector implements MembersInjector<SavePresenter> {

    /**
     * Does nothing to the instance, so a presenter injected only through this method keeps its
     * fields as they were.
     */
    @Override
    public void injectMembers(SavePresenter instance) {
        // Members are set through the static setters.
    }

    /**
     * No null check, so a null handler is stored as given.
     */
    public static void setErrorHandler(SavePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(SavePresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * The image loader is stored in the field named imageLoader.
     */
    public static void setImageLoader(SavePresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(SavePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
