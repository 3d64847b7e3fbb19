/*
 * Forwards debounced clicks on its view to OrderExpressActivity.onViewClicked, which receives the
 * tapped view to decide the action.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderExpressPhone32Listener extends DebouncingOnClickListener {
  final OrderExpressActivity_ViewBinding binding;
    final OrderExpressActivity target;

     OrderExpressPhone32Listener(OrderExpressActivity_ViewBinding binding, OrderExpressActivity activity) {
      this.binding = binding;
      this.target = activity;
  }

  @Override
  public void doClick(View view) {
     // Reached only when ButterKnife's base class accepts the click, so rapid repeats are filtered
     // first.
     this.target.onViewClicked(view);
  }
}
