/*
 * Builds ApplyRiderPresenter objects for Dagger. The factory holds providers for the model, the
 * view and an RxErrorHandler. get() calls newInstance, which constructs the presenter from the
 * model and the view. It then writes the error handler into the presenter's rxErrorHandler field
 * through ApplyRiderPresenter_MembersInjector. Each call returns a new presenter.
 */
package com.quataro.youdaqishi.mvp.presenter;

import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.ApplyRiderScreenModel;
import com.quataro.youdaqishi.contract.ApplyRiderView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyRiderPresenter_Factory implements Factory<ApplyRiderPresenter> {
  private final Provider<ApplyRiderScreenModel> modelProvider;
  private final Provider<ApplyRiderView> rootViewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public ApplyRiderPresenter_Factory(
      Provider<ApplyRiderScreenModel> modelProvider,
      Provider<ApplyRiderView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public ApplyRiderPresenter get() {
    // Uses the same newInstance path as static callers.
    return newInstance(modelProvider, rootViewProvider, rxErrorHandlerProvider);
  }

  public static ApplyRiderPresenter_Factory create(
      Provider<ApplyRiderScreenModel> modelProvider,
      Provider<ApplyRiderView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new ApplyRiderPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider);
  }

  public static ApplyRiderPresenter newInstance(Provider<ApplyRiderScreenModel> modelProvider,
      Provider<ApplyRiderView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    // The presenter's constructor registers the base URL before the error handler is injected, so
    // the handler is still unset during construction.
    ApplyRiderPresenter instance = new ApplyRiderPresenter(modelProvider.get(), rootViewProvider.get());
    ApplyRiderPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
