/*
 * Writes an RxErrorHandler into an ApplyRiderPresenter's rxErrorHandler field.
 * ApplyRiderPresenter_Factory calls this right after construction.
 */
package com.quataro.youdaqishi.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyRiderPresenter_MembersInjector implements MembersInjector<ApplyRiderPresenter> {
  /**
   * Empty; only the static method sets the field.
   */
  @Override
  public void injectMembers(ApplyRiderPresenter instance) {
    // Members are set through the static inject methods.
  }

  public static void injectRxErrorHandler(ApplyRiderPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
