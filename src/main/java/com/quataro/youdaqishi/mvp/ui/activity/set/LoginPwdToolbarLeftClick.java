/*
 * Connects a view of the password-setting screen to LoginPwdActivity_Setting.onViewClicked, so
 * each debounced tap runs the activity's shared handler.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPwdToolbarLeftClick extends DebouncingOnClickListener {
  final LoginPwdActivity_Setting_ViewBinding binding;
    final LoginPwdActivity_Setting target;

     LoginPwdToolbarLeftClick(LoginPwdActivity_Setting_ViewBinding binding, LoginPwdActivity_Setting setting) {
      this.binding = binding;
      this.target = setting;
  }

  @Override
  public void doClick(View view) {
     // The target is fixed in the constructor, so taps always go to that activity.
     this.target.onViewClicked(view);
  }
}
