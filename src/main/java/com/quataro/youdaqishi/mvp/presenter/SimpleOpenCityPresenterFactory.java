package com.quataro.youdaqishi.mvp.presenter;

import c.a.b_2;

import com.quataro.youdaqishi.contract.CityListModel;
import com.quataro.youdaqishi.contract.CityListView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SimpleOpenCityPresenter from model, view and error handler. No application, image loader
 * or app manager is injected.
 */
public final class SimpleOpenCityPresenterFactory implements b_2<SimpleOpenCityPresenter> {

    private final a_2<CityListModel> modelProvider;

    private final a_2<CityListView> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    public SimpleOpenCityPresenterFactory(
            a_2<CityListModel> modelProvider,
            a_2<CityListView> viewProvider,
            a_2<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static SimpleOpenCityPresenterFactory create(
            a_2<CityListModel> modelProvider,
            a_2<CityListView> viewProvider,
            a_2<RxErrorHandler> errorHandlerProvider) {
        return new SimpleOpenCityPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static SimpleOpenCityPresenter provideSimpleOpenCityPresenter(a_2<CityListModel> modelProvider, a_2<CityListView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        // The error handler is set only after construction, so the constructor must not depend on
        // it.
        SimpleOpenCityPresenter presenter = new SimpleOpenCityPresenter(modelProvider.get(), viewProvider.get());
        SimpleOpenCityPresenterMembersInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    /**
     * Each call rebuilds the presenter from all three suppliers.
     */
    @Override
    public SimpleOpenCityPresenter get() {
        return provideSimpleOpenCityPresenter(modelProvider, viewProvider, errorHandlerProvider);
    }
}
