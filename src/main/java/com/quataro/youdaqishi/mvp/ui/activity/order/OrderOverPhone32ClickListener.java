/*
 * Installed by OrderOverActivity_ViewBinding on the second address block's phone row and detached
 * in unbind. Each debounced click goes to OrderOverActivity.onViewClicked with the row view.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderOverPhone32ClickListener extends DebouncingOnClickListener {

    final OrderOverActivity_ViewBinding binding;
    final OrderOverActivity activity;

    OrderOverPhone32ClickListener(OrderOverActivity_ViewBinding binding, OrderOverActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
