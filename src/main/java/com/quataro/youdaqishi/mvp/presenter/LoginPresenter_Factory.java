/*
 * Creates LoginPresenter objects for Dagger. get() runs newInstance, which builds the presenter
 * from the model and view providers. It then sets an RxErrorHandler on it through
 * LoginPresenter_MembersInjector. The providers are read on every call, so each call returns a
 * separate presenter with its handler already set.
 */
package com.quataro.youdaqishi.mvp.presenter;

import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.LoginScreenModel;
import com.quataro.youdaqishi.contract.LoginView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginScreenModel> modelProvider;
  private final Provider<LoginView> rootViewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public LoginPresenter_Factory(
      Provider<LoginScreenModel> modelProvider,
      Provider<LoginView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Delegates to newInstance, so get() and static callers match.
    return newInstance(modelProvider, rootViewProvider, rxErrorHandlerProvider);
  }

  public static LoginPresenter_Factory create(
      Provider<LoginScreenModel> modelProvider,
      Provider<LoginView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new LoginPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider);
  }

  public static LoginPresenter newInstance(Provider<LoginScreenModel> modelProvider,
      Provider<LoginView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is set after the constructor returns, so the constructor cannot use it.
    LoginPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
