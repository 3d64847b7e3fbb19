/*
 * Forwards debounced clicks on its view to SettingActivity.onViewClicked, which receives the
 * tapped view to choose what to do.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingPasswordClick extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
    final SettingActivity target;

     SettingPasswordClick(SettingActivity_ViewBinding binding, SettingActivity activity) {
      this.binding = binding;
      this.target = activity;
  }

  @Override
  public void doClick(View view) {
      // Runs only once ButterKnife's base class has let the click through.
      this.target.onViewClicked(view);
  }
}
