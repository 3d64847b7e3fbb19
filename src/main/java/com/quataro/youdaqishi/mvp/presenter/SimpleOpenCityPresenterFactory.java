/*
 * Builds SimpleOpenCityPresenter instances from three providers. A CityListModel and a
 * CityListView feed the constructor. An RxErrorHandler is then written in through
 * SimpleOpenCityPresenterMembersInjector. The error handler is the only dependency set after
 * construction.
 */
package com.quataro.youdaqishi.mvp.presenter;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.CityListModel;
import com.quataro.youdaqishi.contract.CityListView;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SimpleOpenCityPresenterFactory implements Factory<SimpleOpenCityPresenter> {

    private final Provider<CityListModel> modelProvider;

    private final Provider<CityListView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public SimpleOpenCityPresenterFactory(
            Provider<CityListModel> modelProvider,
            Provider<CityListView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static SimpleOpenCityPresenterFactory create(
            Provider<CityListModel> modelProvider,
            Provider<CityListView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new SimpleOpenCityPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * Resolves each provider once and creates a new presenter every call. The error handler is set
     * only once the constructor has finished, and a null handler would be stored unchecked.
     */
    public static SimpleOpenCityPresenter provideSimpleOpenCityPresenter(Provider<CityListModel> modelProvider, Provider<CityListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        SimpleOpenCityPresenter presenter = new SimpleOpenCityPresenter(modelProvider.get(), viewProvider.get());
        SimpleOpenCityPresenterMembersInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    @Override
    public SimpleOpenCityPresenter get() {
        // Forwards the providers stored at construction, so no presenter is cached between calls.
        return provideSimpleOpenCityPresenter(modelProvider, viewProvider, errorHandlerProvider);
    }
}
