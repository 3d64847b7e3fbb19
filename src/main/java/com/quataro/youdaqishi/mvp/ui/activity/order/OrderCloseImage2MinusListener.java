/*
 * Forwards a click from the order-close screen to OrderCloseActivity.onViewClicked, passing the
 * tapped view so one handler can serve many views.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCloseImage2MinusListener extends DebouncingOnClickListener {
  final OrderCloseActivity_ViewBinding binding;
    final OrderCloseActivity target;

     OrderCloseImage2MinusListener(OrderCloseActivity_ViewBinding binding, OrderCloseActivity activity) {
      this.binding = binding;
      this.target = activity;
  }

  @Override
  public void doClick(View view) {
     // Runs only after ButterKnife's debouncing base class has let the click through, so repeat
     // taps are filtered first.
     this.target.onViewClicked(view);
  }
}
