/*
 * Click handler whose base class drops rapid repeat clicks; each click it lets through goes, with
 * the clicked view, to onViewClicked on the stored activity.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetLoginFifthClickListener extends DebouncingOnClickListener {
  final LoginPwdActivity_Forget_Login_ViewBinding binding;

  final LoginPwdActivity_Forget_Login login;

  ForgetLoginFifthClickListener(LoginPwdActivity_Forget_Login_ViewBinding binding, LoginPwdActivity_Forget_Login login) {
    this.binding = binding;
    this.login = login;
  }

  @Override
  public void doClick(View view) {
    login.onViewClicked(view);
  }
}
