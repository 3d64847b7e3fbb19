package com.quataro.youdaqishi.mvp.presenter;

import android.app.Application;

import c.a.b_2;

import com.jess.arms.integration.e_2;
import com.quataro.youdaqishi.contract.UserInfoModel;
import com.quataro.youdaqishi.contract.UserInfoView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an AnomalyPresenter from six suppliers, with no caching. Every get() returns a new
 * presenter.
 */
public final class AnomalyPresenterFactory implements b_2<AnomalyPresenter> {

    private final a_2<UserInfoModel> modelProvider;

    private final a_2<UserInfoView> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;
    private final a_2<com.jess.arms.b.a.b_2> imageLoaderProvider;
    private final a_2<e_2> appManagerProvider;

    public AnomalyPresenterFactory(
            a_2<UserInfoModel> modelProvider,
            a_2<UserInfoView> viewProvider,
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
     * Static counterpart of the constructor. The suppliers are not read until get() runs.
     */
    public static AnomalyPresenterFactory create(
            a_2<UserInfoModel> modelProvider,
            a_2<UserInfoView> viewProvider,
            a_2<RxErrorHandler> errorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<com.jess.arms.b.a.b_2> imageLoaderProvider,
            a_2<e_2> appManagerProvider) {
        return new AnomalyPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    public static AnomalyPresenter provideAnomalyPresenter(a_2<UserInfoModel> modelProvider, a_2<UserInfoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.b.a.b_2> imageLoaderProvider, a_2<e_2> appManagerProvider) {
        // Model and view are constructor arguments. The other four values are written afterwards,
        // so the constructor must not rely on them.
        AnomalyPresenter presenter = new AnomalyPresenter(modelProvider.get(), viewProvider.get());
        AnomalyPresenterMembersInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        AnomalyPresenterMembersInjector.setApplication(presenter, applicationProvider.get());
        AnomalyPresenterMembersInjector.setImageLoader(presenter, imageLoaderProvider.get());
        AnomalyPresenterMembersInjector.setAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Each call asks all six suppliers again, so the values can differ between presenters.
     */
    @Override
    public AnomalyPresenter get() {
        return provideAnomalyPresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
