/*
 * Assigns an RxErrorHandler to LoginPwdPresenter's errorHandler field. LoginPwdPresenter_Factory
 * calls this right after construction.
 */
package com.quataro.youdaqishi.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPwdPresenter_MembersInjector implements MembersInjector<LoginPwdPresenter> {
  /**
   * Empty, so only the static method writes the field.
   */
  @Override
  public void injectMembers(LoginPwdPresenter instance) {
    // Members are set through the static inject methods.
  }

  public static void injectRxErrorHandler(LoginPwdPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }
}
