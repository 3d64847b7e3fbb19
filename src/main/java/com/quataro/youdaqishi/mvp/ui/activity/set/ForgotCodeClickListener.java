/*
 * Forwards clicks on its bound view of the forgot-password screen to
 * LoginPwdActivity_Forgot.onViewClicked.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Repeat taps are filtered by the base class before reaching the activity's onViewClicked.
 */
class ForgotCodeClickListener extends DebouncingOnClickListener {
  final LoginPwdActivity_Forgot_ViewBinding binding;

  final LoginPwdActivity_Forgot forgot;

  ForgotCodeClickListener(LoginPwdActivity_Forgot_ViewBinding binding, LoginPwdActivity_Forgot forgot) {
    this.binding = binding;
    this.forgot = forgot;
  }

  @Override
  public void doClick(View view) {
    // The view is passed unchanged, so onViewClicked must tell this view apart from the other
    // views it also receives.
    forgot.onViewClicked(view);
  }
}
