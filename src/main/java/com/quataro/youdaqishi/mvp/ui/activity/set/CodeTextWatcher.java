/*
 * Hands the base watcher a method reference, so afterTextChanged calls
 * LoginPwdActivity_Forgot.updateSubmitState.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

/**
 * SMS code field: every edit re-checks whether the submit button may be on.
 */
class CodeTextWatcher extends PwdTextWatcher {

  CodeTextWatcher(LoginPwdActivity_Forgot activity) {
    super(activity::updateSubmitState);
  }
}
