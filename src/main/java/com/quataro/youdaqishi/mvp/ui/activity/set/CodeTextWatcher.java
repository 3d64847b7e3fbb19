package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * SMS code field: every edit re-checks whether the submit button may be on.
 */
class CodeTextWatcher implements TextWatcher {
  private final Runnable updateSubmitState;

  CodeTextWatcher(LoginPwdActivity_Forgot activity) {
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
