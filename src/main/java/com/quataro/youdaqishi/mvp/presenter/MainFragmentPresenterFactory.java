/*
 * Builds MainFragmentPresenter for dependency injection. get constructs a new presenter from the
 * model and view providers, then sets its error handler through PresenterMembersInjector, because
 * the constructor takes no handler. create and provideMainFragmentPresenter are static entry
 * points doing the same work without an instance.
 */
package com.quataro.youdaqishi.mvp.presenter;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.OrderListModel;
import com.quataro.youdaqishi.contract.OrderListView;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainFragmentPresenterFactory implements Factory<MainFragmentPresenter>{

    private final Provider<OrderListModel> modelProvider;
    private final Provider<OrderListView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public MainFragmentPresenterFactory(Provider<OrderListModel> modelProvider,
                                        Provider<OrderListView> viewProvider,
                                        Provider<RxErrorHandler> errorHandlerProvider){
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public MainFragmentPresenter get(){
        // Nothing is cached: each get asks every provider again and returns a separate presenter.
        return provideMainFragmentPresenter(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static MainFragmentPresenterFactory create(Provider<OrderListModel> modelProvider,
                                                      Provider<OrderListView> viewProvider,
                                                      Provider<RxErrorHandler> errorHandlerProvider){
        return new MainFragmentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static MainFragmentPresenter provideMainFragmentPresenter(Provider<OrderListModel> modelProvider,
                                                                     Provider<OrderListView> viewProvider,
                                                                     Provider<RxErrorHandler> errorHandlerProvider){
        // The constructor runs first and registers the URL domain; errorHandler stays null until
        // the next step assigns it, so the presenter must not issue requests before this method
        // returns.
        MainFragmentPresenter mainFragmentPresenter = new MainFragmentPresenter(modelProvider.get(),
                viewProvider.get());
        PresenterMembersInjector.injectErrorHandler(mainFragmentPresenter, errorHandlerProvider.get());
        return mainFragmentPresenter;
    }
}
