package com.quataro.youdaqishi.mvp.presenter;

import c.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterMembersInjector implements b_2<MainFragmentPresenter>{

    /**
     * Sets the package-private field directly. This must run before the presenter creates any
     * subscriber.
     */
    public static void injectErrorHandler(MainFragmentPresenter presenter, RxErrorHandler rxErrorHandler){
        presenter.errorHandler = rxErrorHandler;
    }
}
