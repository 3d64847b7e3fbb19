/*
 * Adapts TextWatcher to a single callback: each constructor stores a Runnable, either given
 * directly or bound to an activity's updateSubmitState, and afterTextChanged runs it once per
 * edit.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * New password field (and the base of the other fields' watchers): every edit re-checks whether the screen's submit button may be on.
 */
class PwdTextWatcher implements TextWatcher {
  /**
   * Run without a null check, so a null Runnable passed to the first constructor fails on the
   * first edit.
   */
  private final Runnable updateSubmitState;

  PwdTextWatcher(Runnable updateSubmitState) {
    this.updateSubmitState = updateSubmitState;
  }

  PwdTextWatcher(LoginPwdActivity_Setting activity) {
    this.updateSubmitState = activity::updateSubmitState;
  }

  PwdTextWatcher(LoginPwdActivity_Forgot activity) {
    this.updateSubmitState = activity::updateSubmitState;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Also fires for setText from code, not only for typing.
    updateSubmitState.run();
  }
}
