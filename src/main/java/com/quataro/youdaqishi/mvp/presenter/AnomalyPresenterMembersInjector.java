package com.quataro.youdaqishi.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnomalyPresenterMembersInjector implements MembersInjector<AnomalyPresenter> {
    @Override
    public void injectMembers(AnomalyPresenter instance) {
        // Members are set through the static inject methods.
    }

    public static void setErrorHandler(AnomalyPresenter instance, RxErrorHandler errorHandler) {
        // The error handler is stored in the field named errorHandler. These setters do no null
        // checks and need non-private fields.
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(AnomalyPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(AnomalyPresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(AnomalyPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
