/*
 * Forwards debounced clicks on the left toolbar button of OrderCloseActivity to the activity's
 * onViewClicked, after quick repeat taps are dropped.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCloseToolbarLeftListener extends DebouncingOnClickListener {

    final OrderCloseActivity_ViewBinding binding;
    final OrderCloseActivity activity;

    OrderCloseToolbarLeftListener(OrderCloseActivity_ViewBinding binding, OrderCloseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The same handler serves every listener here, and the view passed identifies this button.
        activity.onViewClicked(view);
    }
}
