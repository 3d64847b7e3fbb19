/*
 * Butter Knife click handler that forwards debounced clicks to the activity given at construction.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetLoginFourthClickListener extends DebouncingOnClickListener {
  final LoginPwdActivity_Forget_Login_ViewBinding binding;

  final LoginPwdActivity_Forget_Login login;

  ForgetLoginFourthClickListener(LoginPwdActivity_Forget_Login_ViewBinding binding, LoginPwdActivity_Forget_Login login) {
    this.binding = binding;
    this.login = login;
  }

  @Override
  public void doClick(View view) {
    // The view is passed on unchanged, so onViewClicked receives whichever bound view was tapped.
    login.onViewClicked(view);
  }
}
