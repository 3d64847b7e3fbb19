/*
 * Produces LoginPwdPresenter objects for Dagger, built from an AccountModel and a ResultView.
 * get() goes through newInstance, which constructs the presenter and then injects an
 * RxErrorHandler through LoginPwdPresenter_MembersInjector. Each call gets fresh values from all
 * three providers and returns a new presenter.
 */
package com.quataro.youdaqishi.mvp.presenter;

import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.AccountModel;
import com.quataro.youdaqishi.contract.ResultView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPwdPresenter_Factory implements Factory<LoginPwdPresenter> {
  private final Provider<AccountModel> modelProvider;
  private final Provider<ResultView> rootViewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public LoginPwdPresenter_Factory(
      Provider<AccountModel> modelProvider,
      Provider<ResultView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public LoginPwdPresenter get() {
    // Uses newInstance so that all construction paths match.
    return newInstance(modelProvider, rootViewProvider, rxErrorHandlerProvider);
  }

  public static LoginPwdPresenter_Factory create(
      Provider<AccountModel> modelProvider,
      Provider<ResultView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new LoginPwdPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider);
  }

  public static LoginPwdPresenter newInstance(Provider<AccountModel> modelProvider,
      Provider<ResultView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    LoginPwdPresenter instance = new LoginPwdPresenter(modelProvider.get(), rootViewProvider.get());
    // The injection follows the constructor, so the handler is unset while the constructor runs.
    LoginPwdPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
