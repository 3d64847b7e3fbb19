package com.quataro.youdaqishi.mvp.ui.activity.login;

import b.a.a.a.b.a.b_2;
import b.a.a.a.b.a_2;

import com.quataro.youdaqishi.app.utils.ToastUtils;

class SplashLoggingRouteCallback implements b_2 {
  final SplashActivity splashActivity;

  SplashLoggingRouteCallback(SplashActivity splashActivity) {
    this.splashActivity = splashActivity;
  }

  /**
   * Unlike SplashRouteCallback, this toasts the postcard's e() and c() values under path and group
   * labels.
   */
  @Override
  public void b(a_2 postcard) {
    ToastUtils.show("There's no route matched!\n"
            + " Path = [" + postcard.e() + "]\n"
            + " Group = [" + postcard.c() + "]");
  }

  /**
   * Finishes the splash activity.
   */
  @Override
  public void d(a_2 postcard) {
    splashActivity.finish();
  }

  @Override
  public void a(a_2 postcard) {
  }

  @Override
  public void c(a_2 postcard) {
  }
}
