/*
 * Gives the base watcher the Reset activity's updateSubmitState, which afterTextChanged calls on
 * every edit.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

/**
 * New password field: every edit re-checks whether the submit button may be on.
 */
class NewPwdTextWatcher extends PwdTextWatcher {

  NewPwdTextWatcher(LoginPwdActivity_Reset activity) {
    super(activity::updateSubmitState);
  }
}
