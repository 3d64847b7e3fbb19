/*
 * ButterKnife click adapter for LoginActivity, built with the generated view binding and the
 * activity that receives its taps.
 */
package com.quataro.youdaqishi.mvp.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginTypeClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  /**
   * Both references are final and set once, so the activity stays reachable for as long as a view
   * holds this listener.
   */
  LoginTypeClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class drops rapid repeat taps. Each accepted tap goes to the activity's
   * onViewClicked.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
