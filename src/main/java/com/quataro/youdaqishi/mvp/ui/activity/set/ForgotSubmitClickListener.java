/*
 * Passes clicks on its bound view to LoginPwdActivity_Forgot.onViewClicked once ButterKnife's
 * debounce check lets them through.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * All three Forgot listeners share one handler, so button behaviour depends only on the view.
 */
class ForgotSubmitClickListener extends DebouncingOnClickListener {
  final LoginPwdActivity_Forgot_ViewBinding binding;

  /**
   * The activity whose onViewClicked handles every click; the listener holds it for as long as it
   * is attached.
   */
  final LoginPwdActivity_Forgot forgot;

  ForgotSubmitClickListener(LoginPwdActivity_Forgot_ViewBinding binding, LoginPwdActivity_Forgot forgot) {
    this.binding = binding;
    this.forgot = forgot;
  }

  @Override
  public void doClick(View view) {
    forgot.onViewClicked(view);
  }
}
