package com.quataro.youdaqishi.mvp.presenter;

import c.a.b_2;

import com.quataro.youdaqishi.contract.OrderDetailModel;
import com.quataro.youdaqishi.contract.OrderDetailView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds OrderExpressPresenter from model, view and error handler only. No application, image
 * loader or app manager is set.
 */
public final class OrderExpressPresenterFactory implements b_2<OrderExpressPresenter> {

    private final a_2<OrderDetailModel> modelProvider;

    private final a_2<OrderDetailView> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    public OrderExpressPresenterFactory(
            a_2<OrderDetailModel> modelProvider,
            a_2<OrderDetailView> viewProvider,
            a_2<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static OrderExpressPresenterFactory create(
            a_2<OrderDetailModel> modelProvider,
            a_2<OrderDetailView> viewProvider,
            a_2<RxErrorHandler> errorHandlerProvider) {
        return new OrderExpressPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static OrderExpressPresenter provideOrderExpressPresenter(a_2<OrderDetailModel> modelProvider, a_2<OrderDetailView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        // The error handler is assigned after construction, so the constructor cannot use it.
        // These two steps must stay in this order.
        OrderExpressPresenter presenter = new OrderExpressPresenter(modelProvider.get(), viewProvider.get());
        OrderExpressPresenterMembersInjector.setErrorHandler(presenter, errorHandlerProvider.get());

        return presenter;
    }

    /**
     * Each call queries all three suppliers again and returns a new presenter.
     */
    @Override
    public OrderExpressPresenter get() {
        return provideOrderExpressPresenter(modelProvider, viewProvider, errorHandlerProvider);
    }
}
