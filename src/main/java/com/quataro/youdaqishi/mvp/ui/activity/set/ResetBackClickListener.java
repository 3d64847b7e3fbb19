/*
 * Routes clicks on its bound view of the reset-password screen to
 * LoginPwdActivity_Reset.onViewClicked.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder; the Reset activity's onViewClicked decides what the tapped view does.
 */
class ResetBackClickListener extends DebouncingOnClickListener {
  final LoginPwdActivity_Reset_ViewBinding binding;

  final LoginPwdActivity_Reset reset;

  ResetBackClickListener(LoginPwdActivity_Reset_ViewBinding binding, LoginPwdActivity_Reset reset) {
    this.binding = binding;
    this.reset = reset;
  }

  @Override
  public void doClick(View view) {
    // Runs only when the base class's debounce check lets the click through; the tapped view is
    // passed as is.
    reset.onViewClicked(view);
  }
}
