/*
 * Binding-side click adapter for OrderOverActivity. It passes the tapped view to the activity's
 * @OnClick handler, which adds its own CommonUtils.isDoubleClick filter on top of the base class's
 * debounce.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the action view to onViewClicked; the debouncing base drops rapid repeat
 * taps first.
 */
class OrderOverActionClickListener extends DebouncingOnClickListener {

    final OrderOverActivity_ViewBinding binding;
    final OrderOverActivity activity;

    /**
     * Both references are final and set once, so the activity stays reachable for as long as a
     * view holds this listener.
     */
    OrderOverActionClickListener(OrderOverActivity_ViewBinding binding, OrderOverActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
