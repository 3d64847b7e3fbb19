/*
 * Passes each debounced click on its bound view to LoginPwdActivity_Setting.onViewClicked, the
 * handler shared with the screen's other click listeners.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPwdSubmitClick extends DebouncingOnClickListener {
  final LoginPwdActivity_Setting_ViewBinding binding;
    final LoginPwdActivity_Setting target;

     LoginPwdSubmitClick(LoginPwdActivity_Setting_ViewBinding binding, LoginPwdActivity_Setting setting) {
      this.binding = binding;
      this.target = setting;
  }

  @Override
  public void doClick(View view) {
     // No state changes here; the activity does all the work.
     this.target.onViewClicked(view);
  }
}
