/*
 * Passes each debounced click on the view it is attached to on to
 * OrderCloseActivity.onViewClicked.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCloseImage3Listener extends DebouncingOnClickListener {
  final OrderCloseActivity_ViewBinding binding;
    final OrderCloseActivity target;

     OrderCloseImage3Listener(OrderCloseActivity_ViewBinding binding, OrderCloseActivity activity) {
      this.binding = binding;
      this.target = activity;
  }

  @Override
  public void doClick(View view) {
      // Holds no logic of its own; the activity's handler receives the exact view that was tapped.
      this.target.onViewClicked(view);
  }
}
