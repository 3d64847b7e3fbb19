package com.quataro.youdaqishi.mvp.presenter;

import android.app.Application;

import c.a.b_2;

import com.jess.arms.integration.e_2;
import com.quataro.youdaqishi.contract.SettingsModel;
import com.quataro.youdaqishi.contract.SettingsView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SavePresenter from six suppliers. Each get() produces a distinct presenter and asks
 * every supplier again.
 */
public final class SavePresenterFactory implements b_2<SavePresenter> {

    private final a_2<SettingsModel> modelProvider;

    private final a_2<SettingsView> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;
    private final a_2<com.jess.arms.b.a.b_2> imageLoaderProvider;
    private final a_2<e_2> appManagerProvider;

    public SavePresenterFactory(
            a_2<SettingsModel> modelProvider,
            a_2<SettingsView> viewProvider,
            a_2<RxErrorHandler> errorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<com.jess.arms.b.a.b_2> imageLoaderProvider,
            a_2<e_2> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static counterpart of the constructor. Suppliers are stored and read only when get() runs.
     */
    public static SavePresenterFactory create(
            a_2<SettingsModel> modelProvider,
            a_2<SettingsView> viewProvider,
            a_2<RxErrorHandler> errorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<com.jess.arms.b.a.b_2> imageLoaderProvider,
            a_2<e_2> appManagerProvider) {
        return new SavePresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    public static SavePresenter provideSavePresenter(a_2<SettingsModel> modelProvider, a_2<SettingsView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.b.a.b_2> imageLoaderProvider, a_2<e_2> appManagerProvider) {
        // Model and view are constructor arguments. The four injected values arrive only after it
        // returns, so the constructor must not use them.
        SavePresenter presenter = new SavePresenter(modelProvider.get(), viewProvider.get());
        SavePresenterMembersInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        SavePresenterMembersInjector.setApplication(presenter, applicationProvider.get());
        SavePresenterMembersInjector.setImageLoader(presenter, imageLoaderProvider.get());
        SavePresenterMembersInjector.setAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * No caching happens here, so repeated calls give repeated instances.
     */
    @Override
    public SavePresenter get() {
        return provideSavePresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
