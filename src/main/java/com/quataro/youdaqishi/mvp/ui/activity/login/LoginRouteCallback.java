/*
 * Handles ARouter navigation outcomes started from LoginActivity. A lost route toasts the
 * requested path and group so the bad address can be seen, and a successful arrival closes the
 * login screen.
 */
package com.quataro.youdaqishi.mvp.ui.activity.login;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import com.quataro.youdaqishi.app.utils.ToastUtils;

class LoginRouteCallback implements NavigationCallback {
  /**
   * The login screen that this callback closes once the target screen has been reached.
   */
  final LoginActivity loginActivity;

  LoginRouteCallback(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }

  /**
   * Shows a toast with the postcard's path and group.
   */
  @Override
  public void onLost(Postcard postcard) {
    ToastUtils.showToast("There's no route matched!\n"
            + " Path = [" + postcard.getPath() + "]\n"
            + " Group = [" + postcard.getGroup() + "]");
  }

  /**
   * Finishes the login activity. onFound and onInterrupt do nothing.
   */
  @Override
  public void onArrival(Postcard postcard) {
    loginActivity.finish();
  }

  @Override
  public void onFound(Postcard postcard) {
  }

  @Override
  public void onInterrupt(Postcard postcard) {
  }
}
