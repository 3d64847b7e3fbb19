/*
 * Logs, through AutoSize's LogUtils, when AutoSize is about to adapt a screen target and when it
 * has adapted it, naming the target's class; YoudaApplication installs it in initAutoSize.
 */
package com.quataro.youdaqishi.app.base;

import android.app.Activity;

import java.util.Locale;

import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.LogUtils;

class AutoSizeAdaptListener implements onAdaptListener {
  final YoudaApplication application;

  AutoSizeAdaptListener(YoudaApplication application) {
    this.application = application;
  }

  @Override
  public void onAdaptBefore(Object target, Activity activity) {
    // Locale.ENGLISH keeps the message format the same whatever the device locale.
    LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
  }

  @Override
  public void onAdaptAfter(Object target, Activity activity) {
    LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
  }
}
