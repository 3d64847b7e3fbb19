/*
 * Builds OrderExpressPresenter instances from three providers. An OrderDetailModel and an
 * OrderDetailView go to the constructor, and an RxErrorHandler is then set through
 * OrderExpressPresenterMembersInjector. Only the error handler is injected after construction. No
 * Application, ImageLoader or AppManager is supplied here.
 */
package com.quataro.youdaqishi.mvp.presenter;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.OrderDetailModel;
import com.quataro.youdaqishi.contract.OrderDetailView;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderExpressPresenterFactory implements Factory<OrderExpressPresenter> {

    private final Provider<OrderDetailModel> modelProvider;

    private final Provider<OrderDetailView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public OrderExpressPresenterFactory(
            Provider<OrderDetailModel> modelProvider,
            Provider<OrderDetailView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static OrderExpressPresenterFactory create(
            Provider<OrderDetailModel> modelProvider,
            Provider<OrderDetailView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new OrderExpressPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * Calls get once on each provider and returns a fresh presenter per call. The error handler is
     * assigned only after the constructor has returned, so the constructor cannot rely on it.
     */
    public static OrderExpressPresenter provideOrderExpressPresenter(Provider<OrderDetailModel> modelProvider, Provider<OrderDetailView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        OrderExpressPresenter presenter = new OrderExpressPresenter(modelProvider.get(), viewProvider.get());
        OrderExpressPresenterMembersInjector.setErrorHandler(presenter, errorHandlerProvider.get());

        return presenter;
    }

    @Override
    public OrderExpressPresenter get() {
        // Uses the providers stored by the constructor, so each call builds a new presenter.
        return provideOrderExpressPresenter(modelProvider, viewProvider, errorHandlerProvider);
    }
}
