/*
 * Passes each debounced click on its bound view to SettingActivity.onViewClicked, the handler the
 * settings listeners share.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingPrivacyClick extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
    final SettingActivity target;

     SettingPrivacyClick(SettingActivity_ViewBinding binding, SettingActivity activity) {
      this.binding = binding;
      this.target = activity;
  }

  @Override
  public void doClick(View view) {
    // The view argument tells the shared handler which control was tapped.
    this.target.onViewClicked(view);
  }
}
