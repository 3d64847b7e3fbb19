package com.quataro.youdaqishi.mvp.presenter;

import c.a.b_2;

import com.quataro.youdaqishi.contract.OrderListModel;
import com.quataro.youdaqishi.contract.OrderListView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MainFragmentPresenter from three providers. Each get() call constructs a new presenter.
 */
public final class MainFragmentPresenterFactory implements b_2<MainFragmentPresenter>{

    private final a_2<OrderListModel> modelProvider;
    private final a_2<OrderListView> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;

    public MainFragmentPresenterFactory(a_2<OrderListModel> modelProvider,
                                        a_2<OrderListView> viewProvider,
                                        a_2<RxErrorHandler> errorHandlerProvider){
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public MainFragmentPresenter get(){
        // The providers are queried on every call, so each presenter gets whatever instances they
        // return at that moment.
        return provideMainFragmentPresenter(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static MainFragmentPresenterFactory create(a_2<OrderListModel> modelProvider,
                                                      a_2<OrderListView> viewProvider,
                                                      a_2<RxErrorHandler> errorHandlerProvider){
        return new MainFragmentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static MainFragmentPresenter provideMainFragmentPresenter(a_2<OrderListModel> modelProvider,
                                                                     a_2<OrderListView> viewProvider,
                                                                     a_2<RxErrorHandler> errorHandlerProvider){
        // The constructor takes only the model and the view. The error handler is set afterwards
        // by field injection.
        MainFragmentPresenter mainFragmentPresenter = new MainFragmentPresenter(modelProvider.get(),
                viewProvider.get());
        // This must run before any request method. Subscribers read errorHandler when they are
        // created, and without this step they receive null.
        PresenterMembersInjector.injectErrorHandler(mainFragmentPresenter, errorHandlerProvider.get());
        return mainFragmentPresenter;
    }
}
