/*
 * Silent navigation callback for SplashActivity: the splash screen is finished once the target
 * screen is reached, and every other outcome is ignored.
 */
package com.quataro.youdaqishi.mvp.ui.activity.login;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

class SplashRouteCallback implements NavigationCallback {
  final SplashActivity splashActivity;

  SplashRouteCallback(SplashActivity splashActivity) {
    this.splashActivity = splashActivity;
  }

  @Override
  public void onArrival(Postcard postcard) {
    splashActivity.finish();
  }

  @Override
  public void onFound(Postcard postcard) {
  }

  /**
   * There is no toast here, so an unmatched route keeps the splash screen open without any
   * message.
   */
  @Override
  public void onLost(Postcard postcard) {
  }

  @Override
  public void onInterrupt(Postcard postcard) {
  }
}
