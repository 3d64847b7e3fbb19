package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Shares onViewClicked with the other Reset listeners, which must branch on the view.
 */
class ResetThirdClickListener extends DebouncingOnClickListener {
  final LoginPwdActivity_Reset_ViewBinding binding;

  final LoginPwdActivity_Reset reset;

  ResetThirdClickListener(LoginPwdActivity_Reset_ViewBinding binding, LoginPwdActivity_Reset reset) {
    this.binding = binding;
    this.reset = reset;
  }

  @Override
  public void doClick(View view) {
    reset.onViewClicked(view);
  }
}
