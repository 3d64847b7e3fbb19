/*
 * Sends debounced clicks on its bound view to OrderExpressActivity.onViewClicked, the handler
 * shared by the screen's listeners.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderExpressTimelineListener extends DebouncingOnClickListener {
  final OrderExpressActivity_ViewBinding binding;
    final OrderExpressActivity target;

     OrderExpressTimelineListener(OrderExpressActivity_ViewBinding binding, OrderExpressActivity activity) {
      this.binding = binding;
      this.target = activity;
  }

  @Override
  public void doClick(View view) {
     // The tapped view is passed through so the shared handler knows which control fired.
     this.target.onViewClicked(view);
  }
}
