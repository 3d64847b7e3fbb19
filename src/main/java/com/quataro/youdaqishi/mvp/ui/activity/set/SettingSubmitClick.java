/*
 * Connects a settings-screen view to SettingActivity.onViewClicked so each debounced tap runs the
 * activity's shared handler.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingSubmitClick extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
    final SettingActivity target;

     SettingSubmitClick(SettingActivity_ViewBinding binding, SettingActivity activity) {
      this.binding = binding;
      this.target = activity;
  }

  @Override
  public void doClick(View view) {
     // Holds no logic; the activity decides what the tap does.
     this.target.onViewClicked(view);
  }
}
