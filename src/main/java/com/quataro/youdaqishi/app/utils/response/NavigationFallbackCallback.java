/*
 * ARouter callback for a navigation request: it toasts the path and group when no route matches,
 * and finishes the calling Activity once the target is reached.
 */
package com.quataro.youdaqishi.app.utils.response;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.quataro.youdaqishi.app.utils.ToastUtils;

/**
 * <p>路由降级策略
 */
final class NavigationFallbackCallback implements NavigationCallback {
  /**
   * Kept so onArrival can cast it to Activity; a non-Activity context there throws
   * ClassCastException.
   */
  final Context context;

  NavigationFallbackCallback(Context context) {
    this.context = context;
  }

  @Override public void onFound(Postcard postcard) {

  }

  @Override public void onLost(Postcard postcard) {
    ToastUtils.showToast("There's no route matched!\n" +
        " Path = [" + postcard.getPath() + "]\n" +
        " Group = [" + postcard.getGroup() + "]");
  }

  /**
   * Finishing happens only on arrival, so when the route is lost or interrupted the calling screen
   * stays open.
   */
  @Override public void onArrival(Postcard postcard) {
    ((Activity) context).finish();
  }

  @Override public void onInterrupt(Postcard postcard) {

  }
}
