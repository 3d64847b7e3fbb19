/*
 * Debounced click handler: the base class filters quick repeat taps, and each tap that gets
 * through is passed with its view to the activity's onViewClicked.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetLoginFirstClickListener extends DebouncingOnClickListener {
  final LoginPwdActivity_Forget_Login_ViewBinding binding;

  final LoginPwdActivity_Forget_Login login;

  ForgetLoginFirstClickListener(LoginPwdActivity_Forget_Login_ViewBinding binding, LoginPwdActivity_Forget_Login login) {
    this.binding = binding;
    this.login = login;
  }

  @Override
  public void doClick(View view) {
    login.onViewClicked(view);
  }
}
