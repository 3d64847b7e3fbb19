/*
 * Butter Knife click handler; the debouncing base class decides which clicks reach doClick, and
 * each one is handed to the stored activity.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetLoginSecondClickListener extends DebouncingOnClickListener {
  final LoginPwdActivity_Forget_Login_ViewBinding binding;

  final LoginPwdActivity_Forget_Login login;

  ForgetLoginSecondClickListener(LoginPwdActivity_Forget_Login_ViewBinding binding, LoginPwdActivity_Forget_Login login) {
    this.binding = binding;
    this.login = login;
  }

  @Override
  public void doClick(View view) {
    // The clicked view goes straight to onViewClicked, with no filtering of its own here.
    login.onViewClicked(view);
  }
}
