package com.quataro.youdaqishi.mvp.ui.activity.login;

import b.a.a.a.b.a.b_2;
import b.a.a.a.b.a_2;

import com.quataro.youdaqishi.app.utils.ToastUtils;

class LoginRouteCallback implements b_2 {
  final LoginActivity loginActivity;

  LoginRouteCallback(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }

  /**
   * Shows a toast with the postcard's e() and c() values, labelled as path and group.
   */
  @Override
  public void b(a_2 postcard) {
    ToastUtils.show("There's no route matched!\n"
            + " Path = [" + postcard.e() + "]\n"
            + " Group = [" + postcard.c() + "]");
  }

  /**
   * Finishes the login activity. a() and c() do nothing.
   */
  @Override
  public void d(a_2 postcard) {
    loginActivity.finish();
  }

  @Override
  public void a(a_2 postcard) {
  }

  @Override
  public void c(a_2 postcard) {
  }
}
