/*
 * Click listener for one OrderExpressActivity view. The activity's onViewClicked receives the
 * tapped view and chooses the action from it.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderExpressActionListener extends DebouncingOnClickListener {
  final OrderExpressActivity_ViewBinding binding;
  final OrderExpressActivity activity;

  OrderExpressActionListener(OrderExpressActivity_ViewBinding binding,
                             OrderExpressActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
