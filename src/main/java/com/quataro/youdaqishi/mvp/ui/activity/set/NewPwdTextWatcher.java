package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * New password field: every edit re-checks whether the submit button may be on.
 */
class NewPwdTextWatcher implements TextWatcher {
  private final Runnable updateSubmitState;

  NewPwdTextWatcher(LoginPwdActivity_Reset activity) {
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
    updateSubmitState.run();
  }
}
