/*
 * Installed by OrderOverActivity_ViewBinding on the swipe-up icon and detached in its unbind.
 * Clicks that get past debouncing are passed with the view to OrderOverActivity.onViewClicked.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderOverSwipeUpClickListener extends DebouncingOnClickListener {

    final OrderOverActivity_ViewBinding binding;
    final OrderOverActivity activity;

    OrderOverSwipeUpClickListener(OrderOverActivity_ViewBinding binding, OrderOverActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
