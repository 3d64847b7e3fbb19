/*
 * Runs LoginPwdActivity_Reset.updateSubmitState after each edit of the field, through the base
 * watcher's afterTextChanged.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

/**
 * Repeated new password field: every edit re-checks whether the submit button may be on.
 */
class NewPwdReTextWatcher extends PwdTextWatcher {

  NewPwdReTextWatcher(LoginPwdActivity_Reset activity) {
    super(activity::updateSubmitState);
  }
}
