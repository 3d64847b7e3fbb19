/*
 * Assigns MainFragmentPresenter's package-visible errorHandler field. injectMembers sets nothing,
 * so only the static injectErrorHandler fills it; MainFragmentPresenterFactory calls it right
 * after construction.
 */
package com.quataro.youdaqishi.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterMembersInjector implements MembersInjector<MainFragmentPresenter>{
    @Override
    public void injectMembers(MainFragmentPresenter instance) {
        // Members are set through the static inject method.
    }

    public static void injectErrorHandler(MainFragmentPresenter presenter, RxErrorHandler rxErrorHandler){
        presenter.errorHandler = rxErrorHandler;
    }
}
