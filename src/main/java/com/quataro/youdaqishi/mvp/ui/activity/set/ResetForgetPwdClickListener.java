/*
 * Sends clicks on its bound view of the Reset screen to the activity's shared onViewClicked
 * handler.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Quick repeat taps are swallowed by the base class; onViewClicked receives the tapped view.
 */
class ResetForgetPwdClickListener extends DebouncingOnClickListener {
  final LoginPwdActivity_Reset_ViewBinding binding;

  /**
   * The activity that handles the click; the listener holds it while it is attached to the view.
   */
  final LoginPwdActivity_Reset reset;

  ResetForgetPwdClickListener(LoginPwdActivity_Reset_ViewBinding binding, LoginPwdActivity_Reset reset) {
    this.binding = binding;
    this.reset = reset;
  }

  @Override
  public void doClick(View view) {
    reset.onViewClicked(view);
  }
}
