/*
 * Click listener bound to an OrderExpressActivity view. It hands the tapped view to the shared
 * onViewClicked handler, which picks the action.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderExpressToolbarLeftListener extends DebouncingOnClickListener {
  final OrderExpressActivity_ViewBinding binding;
  final OrderExpressActivity activity;

  OrderExpressToolbarLeftListener(OrderExpressActivity_ViewBinding binding,
                                  OrderExpressActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
