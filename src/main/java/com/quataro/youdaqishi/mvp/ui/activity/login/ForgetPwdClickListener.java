/*
 * ButterKnife click adapter for LoginActivity. It is built with the generated view binding and the
 * activity it forwards to.
 */
package com.quataro.youdaqishi.mvp.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwdClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  /**
   * Both references are final and set once, so the activity stays reachable for as long as a view
   * holds this listener.
   */
  ForgetPwdClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Accepted taps reach onViewClicked. The base class drops taps that follow too closely.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
