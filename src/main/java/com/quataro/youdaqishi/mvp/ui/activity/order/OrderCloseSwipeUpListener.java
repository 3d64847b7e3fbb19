/*
 * Delivers debounced taps on one order-close view to OrderCloseActivity.onViewClicked, keeping the
 * click wiring out of the activity itself.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCloseSwipeUpListener extends DebouncingOnClickListener {
  final OrderCloseActivity_ViewBinding binding;
    final OrderCloseActivity target;

     OrderCloseSwipeUpListener(OrderCloseActivity_ViewBinding binding, OrderCloseActivity activity) {
      this.binding = binding;
      this.target = activity;
  }

  @Override
  public void doClick(View view) {
     // Same shared entry point as the other order-close listeners; only the view passed in
     // distinguishes this one.
     this.target.onViewClicked(view);
  }
}
