/*
 * Gives a bound AnomalyActivity view a debounced click handler whose doClick hands the clicked
 * view straight to the activity's onViewClicked(View).
 */
package com.quataro.youdaqishi.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnomalyBindingClickListener extends DebouncingOnClickListener {
  final AnomalyActivity_ViewBinding binding;
  final AnomalyActivity activity;

  AnomalyBindingClickListener(AnomalyActivity_ViewBinding binding, AnomalyActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
