/*
 * Navigation callback for SplashActivity. It reports an unmatched route with a toast naming its
 * path and group, and closes the splash screen after the target screen is reached.
 */
package com.quataro.youdaqishi.mvp.ui.activity.login;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import com.quataro.youdaqishi.app.utils.ToastUtils;

class SplashLoggingRouteCallback implements NavigationCallback {
  final SplashActivity splashActivity;

  SplashLoggingRouteCallback(SplashActivity splashActivity) {
    this.splashActivity = splashActivity;
  }

  /**
   * Unlike SplashRouteCallback, this toasts the postcard's path and group.
   */
  @Override
  public void onLost(Postcard postcard) {
    ToastUtils.showToast("There's no route matched!\n"
            + " Path = [" + postcard.getPath() + "]\n"
            + " Group = [" + postcard.getGroup() + "]");
  }

  @Override
  public void onArrival(Postcard postcard) {
    // Since the splash screen is finished only here, a lost or interrupted route leaves it open.
    splashActivity.finish();
  }

  @Override
  public void onFound(Postcard postcard) {
  }

  @Override
  public void onInterrupt(Postcard postcard) {
  }
}
