/*
 * Overload resolution picks the matching base constructor, so one watcher class serves both the
 * Setting and Forgot screens.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

/**
 * Password confirmation field: every edit re-checks whether the screen's submit button may be on.
 */
class PwdReTextWatcher extends PwdTextWatcher {

  PwdReTextWatcher(LoginPwdActivity_Setting activity) {
    super(activity);
  }

  PwdReTextWatcher(LoginPwdActivity_Forgot activity) {
    super(activity);
  }
}
