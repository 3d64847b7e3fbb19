/*
 * Hands debounced clicks on its bound view to OrderCloseActivity.onViewClicked, the same handler
 * the other order-close listeners call.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCloseImage2PlusListener extends DebouncingOnClickListener {
  final OrderCloseActivity_ViewBinding binding;
    final OrderCloseActivity target;

     OrderCloseImage2PlusListener(OrderCloseActivity_ViewBinding binding, OrderCloseActivity activity) {
      this.binding = binding;
      this.target = activity;
  }

  @Override
  public void doClick(View view) {
      // The view argument is what lets the shared handler tell this click apart from those of its
      // sibling listeners.
      this.target.onViewClicked(view);
  }
}
