/*
 * Connects a view on the order-close screen to OrderCloseActivity.onViewClicked so that taps, once
 * debounced, run the activity's handler.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderClosePhone31Listener extends DebouncingOnClickListener {
  final OrderCloseActivity_ViewBinding binding;
    final OrderCloseActivity target;

     OrderClosePhone31Listener(OrderCloseActivity_ViewBinding binding, OrderCloseActivity activity) {
      this.binding = binding;
      this.target = activity;
  }

  @Override
  public void doClick(View view) {
    // Called from DebouncingOnClickListener.onClick only when its shared enabled flag allows the
    // click.
    this.target.onViewClicked(view);
  }
}
