/*
 * Produces SavePresenter instances from six providers. The SettingsModel and SettingsView are
 * passed to the constructor. The RxErrorHandler, Application, ImageLoader and AppManager are set
 * afterwards through SavePresenterMembersInjector's static setters. The constructor only stores
 * the providers, and get forwards them to the static provideSavePresenter, which does all the
 * building.
 */
package com.quataro.youdaqishi.mvp.presenter;

import javax.inject.Provider;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;
import com.quataro.youdaqishi.contract.SettingsModel;
import com.quataro.youdaqishi.contract.SettingsView;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SavePresenterFactory implements Factory<SavePresenter> {

    /**
     * Stored unread until get runs, so creating the factory has no side effects on the providers.
     */
    private final Provider<SettingsModel> modelProvider;

    private final Provider<SettingsView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;
    private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public SavePresenterFactory(
            Provider<SettingsModel> modelProvider,
            Provider<SettingsView> viewProvider,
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
     * Static entry point that forwards the six providers to the constructor unchanged.
     */
    public static SavePresenterFactory create(
            Provider<SettingsModel> modelProvider,
            Provider<SettingsView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new SavePresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * A new presenter is built on every call, and each provider's get is called exactly once. The
     * four setters run after construction in a fixed order: error handler, application, image
     * loader, app manager. None of the four values is therefore available to the SavePresenter
     * constructor. A null from a provider is written to the field without a check.
     */
    public static SavePresenter provideSavePresenter(Provider<SettingsModel> modelProvider, Provider<SettingsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        SavePresenter presenter = new SavePresenter(modelProvider.get(), viewProvider.get());
        SavePresenterMembersInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        SavePresenterMembersInjector.setApplication(presenter, applicationProvider.get());
        SavePresenterMembersInjector.setImageLoader(presenter, imageLoaderProvider.get());
        SavePresenterMembersInjector.setAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    @Override
    public SavePresenter get() {
        // Delegates with the stored providers, so callers get a separate presenter each time.
        return provideSavePresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
