/*
 * Sends debounced taps on its view to SettingActivity.onViewClicked, the same entry point used by
 * the other settings listeners.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingToolbarLeftClick extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
    final SettingActivity target;

     SettingToolbarLeftClick(SettingActivity_ViewBinding binding, SettingActivity activity) {
      this.binding = binding;
      this.target = activity;
  }

  @Override
  public void doClick(View view) {
      // The target is set once in the constructor, so taps always go to that activity.
      this.target.onViewClicked(view);
  }
}
