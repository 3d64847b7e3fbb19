/*
 * Click listener for one OrderExpressActivity view. The activity's onViewClicked gets the view and
 * decides what to do with it.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderExpressImage1Listener extends DebouncingOnClickListener {
  final OrderExpressActivity_ViewBinding binding;
  final OrderExpressActivity activity;

  OrderExpressImage1Listener(OrderExpressActivity_ViewBinding binding,
                             OrderExpressActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
