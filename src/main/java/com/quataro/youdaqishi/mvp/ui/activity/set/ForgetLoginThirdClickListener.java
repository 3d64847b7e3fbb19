/*
 * Forwards each click that survives the base class's debounce to onViewClicked on the activity
 * stored at construction, passing the clicked view as is.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetLoginThirdClickListener extends DebouncingOnClickListener {
  final LoginPwdActivity_Forget_Login_ViewBinding binding;

  final LoginPwdActivity_Forget_Login login;

  ForgetLoginThirdClickListener(LoginPwdActivity_Forget_Login_ViewBinding binding, LoginPwdActivity_Forget_Login login) {
    this.binding = binding;
    this.login = login;
  }

  @Override
  public void doClick(View view) {
    login.onViewClicked(view);
  }
}
