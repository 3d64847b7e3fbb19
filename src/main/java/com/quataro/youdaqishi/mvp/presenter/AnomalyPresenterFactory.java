/*
 * Builds AnomalyPresenter instances from six providers. A UserInfoModel and a UserInfoView go to
 * the constructor. An RxErrorHandler, Application, ImageLoader and AppManager are written into the
 * presenter afterwards. The constructor only stores the providers, and none is read until get
 * runs. get passes the providers to the static provideAnomalyPresenter, which creates the
 * presenter and then fills its remaining fields through the static setters of
 * AnomalyPresenterMembersInjector.
 */
package com.quataro.youdaqishi.mvp.presenter;

import javax.inject.Provider;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;
import com.quataro.youdaqishi.contract.UserInfoModel;
import com.quataro.youdaqishi.contract.UserInfoView;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnomalyPresenterFactory implements Factory<AnomalyPresenter> {

    /**
     * Each provider is kept as given and read only inside provideAnomalyPresenter, so building the
     * factory resolves nothing.
     */
    private final Provider<UserInfoModel> modelProvider;

    private final Provider<UserInfoView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;
    private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public AnomalyPresenterFactory(
            Provider<UserInfoModel> modelProvider,
            Provider<UserInfoView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static entry point that only forwards its six providers to the constructor, in the same
     * order.
     */
    public static AnomalyPresenterFactory create(
            Provider<UserInfoModel> modelProvider,
            Provider<UserInfoView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new AnomalyPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Each call makes a new presenter and calls get once on every provider. The four setters run
     * only after the constructor returns, so errorHandler, application, imageLoader and appManager
     * are not yet filled by these calls while the constructor body runs. A null from any provider
     * is stored as is, because the setters do no checks.
     */
    public static AnomalyPresenter provideAnomalyPresenter(Provider<UserInfoModel> modelProvider, Provider<UserInfoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        AnomalyPresenter presenter = new AnomalyPresenter(modelProvider.get(), viewProvider.get());
        AnomalyPresenterMembersInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        AnomalyPresenterMembersInjector.setApplication(presenter, applicationProvider.get());
        AnomalyPresenterMembersInjector.setImageLoader(presenter, imageLoaderProvider.get());
        AnomalyPresenterMembersInjector.setAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    @Override
    public AnomalyPresenter get() {
        // Passes the stored providers on unchanged, so every call returns a distinct presenter
        // rather than a cached one.
        return provideAnomalyPresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
