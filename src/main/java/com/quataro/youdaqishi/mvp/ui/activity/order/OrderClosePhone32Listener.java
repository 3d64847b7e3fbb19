/*
 * Passes each debounced click on its view through to OrderCloseActivity.onViewClicked; the
 * constructor captures the activity that receives it.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderClosePhone32Listener extends DebouncingOnClickListener {
  final OrderCloseActivity_ViewBinding binding;
    final OrderCloseActivity target;

     OrderClosePhone32Listener(OrderCloseActivity_ViewBinding binding, OrderCloseActivity activity) {
      this.binding = binding;
      this.target = activity;
  }

  @Override
  public void doClick(View view) {
     // The target is final and set once in the constructor, so clicks always go to the activity
     // given when the listener was made.
     this.target.onViewClicked(view);
  }
}
