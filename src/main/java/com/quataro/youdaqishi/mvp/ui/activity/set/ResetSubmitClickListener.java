/*
 * Forwards debounced clicks on its bound view to LoginPwdActivity_Reset.onViewClicked.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Shares onViewClicked with the other Reset listeners, which must branch on the view.
 */
class ResetSubmitClickListener extends DebouncingOnClickListener {
  final LoginPwdActivity_Reset_ViewBinding binding;

  final LoginPwdActivity_Reset reset;

  ResetSubmitClickListener(LoginPwdActivity_Reset_ViewBinding binding, LoginPwdActivity_Reset reset) {
    this.binding = binding;
    this.reset = reset;
  }

  @Override
  public void doClick(View view) {
    // ButterKnife re-enables clicks on the next main-thread frame, so a fast double tap reaches
    // the handler once.
    reset.onViewClicked(view);
  }
}
