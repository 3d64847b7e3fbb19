/*
 * ButterKnife click adapter for LoginActivity. It is built with the generated view binding and the
 * activity.
 */
package com.quataro.youdaqishi.mvp.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CodeClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  /**
   * Both references are final and set once, so the activity stays reachable for as long as a view
   * holds this listener.
   */
  CodeClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Rapid repeat taps are dropped by the base class. The view is forwarded unchanged to
   * onViewClicked.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
