/*
 * Builds MainPresenter instances by combining two kinds of input. A MainScreenModel and MainView
 * are passed to the constructor, and four more dependencies are set on the new object afterwards.
 * Those four are an RxErrorHandler, Application, ImageLoader and AppManager. The factory holds six
 * providers from construction onward. get hands them to the static provideMainPresenter, which
 * creates the presenter and calls the static setters of MainPresenterMembersInjector one after
 * another.
 */
package com.quataro.youdaqishi.mvp.presenter;

import javax.inject.Provider;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;
import com.quataro.youdaqishi.contract.MainScreenModel;
import com.quataro.youdaqishi.contract.MainView;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory<MainPresenter> {

    /**
     * Held as providers rather than values, so nothing is resolved until a presenter is requested.
     */
    private final Provider<MainScreenModel> modelProvider;

    private final Provider<MainView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;
    private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public MainPresenterFactory(
            Provider<MainScreenModel> modelProvider,
            Provider<MainView> viewProvider,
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
     * Static entry point equal to calling the constructor with the same six providers.
     */
    public static MainPresenterFactory create(
            Provider<MainScreenModel> modelProvider,
            Provider<MainView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new MainPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Every call resolves each provider once and returns a fresh presenter. The constructor gets
     * only the model and view. The setters then write errorHandler, application, imageLoader and
     * appManager in that order, so the constructor body cannot see these four values. Nothing here
     * checks for null, so a null from a provider ends up in the field.
     */
    public static MainPresenter provideMainPresenter(Provider<MainScreenModel> modelProvider, Provider<MainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        MainPresenter presenter = new MainPresenter(modelProvider.get(), viewProvider.get());
        MainPresenterMembersInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        MainPresenterMembersInjector.setApplication(presenter, applicationProvider.get());
        MainPresenterMembersInjector.setImageLoader(presenter, imageLoaderProvider.get());
        MainPresenterMembersInjector.setAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    @Override
    public MainPresenter get() {
        // Reuses the providers stored at construction, so repeated calls give separate presenters.
        return provideMainPresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
