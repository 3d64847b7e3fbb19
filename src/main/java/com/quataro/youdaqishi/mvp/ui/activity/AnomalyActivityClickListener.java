/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through to
 * AnomalyActivity.onViewClicked, passing along the clicked view unchanged.
 */
package com.quataro.youdaqishi.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnomalyActivityClickListener extends DebouncingOnClickListener {
  final AnomalyActivity_ViewBinding binding;
  final AnomalyActivity activity;

  AnomalyActivityClickListener(AnomalyActivity_ViewBinding binding, AnomalyActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
