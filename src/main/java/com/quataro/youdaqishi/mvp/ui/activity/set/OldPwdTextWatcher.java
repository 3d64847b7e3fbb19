/*
 * Uses the Runnable constructor of PwdTextWatcher, bound to the Reset activity's
 * updateSubmitState.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

/**
 * Old password field: every edit re-checks whether the submit button may be on.
 */
class OldPwdTextWatcher extends PwdTextWatcher {

  OldPwdTextWatcher(LoginPwdActivity_Reset activity) {
    super(activity::updateSubmitState);
  }
}
