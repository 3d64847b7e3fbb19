/*
 * Wires one view of the forgot-password screen to the activity's shared onViewClicked handler.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarded to onViewClicked; the activity picks the action from the view.
 */
class ForgotBackClickListener extends DebouncingOnClickListener {
  final LoginPwdActivity_Forgot_ViewBinding binding;

  final LoginPwdActivity_Forgot forgot;

  ForgotBackClickListener(LoginPwdActivity_Forgot_ViewBinding binding, LoginPwdActivity_Forgot forgot) {
    this.binding = binding;
    this.forgot = forgot;
  }

  @Override
  public void doClick(View view) {
    // ButterKnife's debounce flag is shared by every DebouncingOnClickListener, so a second tap on
    // any bound view before the next frame never gets here.
    forgot.onViewClicked(view);
  }
}
