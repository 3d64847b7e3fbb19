package com.quataro.youdaqishi.mvp.ui.activity.login;

import b.a.a.a.b.a.b_2;
import b.a.a.a.b.a_2;

class SplashRouteCallback implements b_2 {
  final SplashActivity splashActivity;

  SplashRouteCallback(SplashActivity splashActivity) {
    this.splashActivity = splashActivity;
  }

  /**
   * Finishes the splash activity. The other three callbacks are empty, so no toast appears here.
   */
  @Override
  public void d(a_2 postcard) {
    splashActivity.finish();
  }

  @Override
  public void a(a_2 postcard) {
  }

  @Override
  public void b(a_2 postcard) {
  }

  @Override
  public void c(a_2 postcard) {
  }
}
