/*
 * Installed by OrderOverActivity_ViewBinding on the left toolbar button and detached in its
 * unbind. Clicks that get past debouncing reach OrderOverActivity.onViewClicked with that view.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderOverToolbarLeftClickListener extends DebouncingOnClickListener {

    final OrderOverActivity_ViewBinding binding;
    final OrderOverActivity activity;

    OrderOverToolbarLeftClickListener(OrderOverActivity_ViewBinding binding, OrderOverActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
