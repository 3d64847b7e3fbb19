package com.quataro.youdaqishi.mvp.presenter;

import android.app.Application;

import c.a.b_2;

import com.jess.arms.integration.e_2;
import com.quataro.youdaqishi.contract.common.MainModel;
import com.quataro.youdaqishi.contract.MainView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MainPresenter from six suppliers. Nothing is cached here, so each get() yields a
 * separate presenter with values freshly asked of every supplier.
 */
public final class MainPresenterFactory implements b_2<MainPresenter> {

    private final a_2<MainModel> modelProvider;

    private final a_2<MainView> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;
    private final a_2<com.jess.arms.b.a.b_2> imageLoaderProvider;
    private final a_2<e_2> appManagerProvider;

    public MainPresenterFactory(
            a_2<MainModel> modelProvider,
            a_2<MainView> viewProvider,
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
     * Static counterpart of the constructor. The suppliers are only stored here and are not read
     * until get() runs.
     */
    public static MainPresenterFactory create(
            a_2<MainModel> modelProvider,
            a_2<MainView> viewProvider,
            a_2<RxErrorHandler> errorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<com.jess.arms.b.a.b_2> imageLoaderProvider,
            a_2<e_2> appManagerProvider) {
        return new MainPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    public static MainPresenter provideMainPresenter(a_2<MainModel> modelProvider, a_2<MainView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.b.a.b_2> imageLoaderProvider, a_2<e_2> appManagerProvider) {
        // Model and view go through the constructor. The other four values are written only after
        // it returns, so the constructor must not rely on them.
        MainPresenter presenter = new MainPresenter(modelProvider.get(), viewProvider.get());
        MainPresenterMembersInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        MainPresenterMembersInjector.setApplication(presenter, applicationProvider.get());
        MainPresenterMembersInjector.setImageLoader(presenter, imageLoaderProvider.get());
        MainPresenterMembersInjector.setAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Every call repeats the full build, so two calls give two presenters.
     */
    @Override
    public MainPresenter get() {
        return provideMainPresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
