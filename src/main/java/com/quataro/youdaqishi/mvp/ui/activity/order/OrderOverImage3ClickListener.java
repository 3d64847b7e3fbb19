/*
 * Installed by OrderOverActivity_ViewBinding on imageview3 and removed again in its unbind. Clicks
 * that are not debounced away reach OrderOverActivity.onViewClicked with this view.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderOverImage3ClickListener extends DebouncingOnClickListener {

    final OrderOverActivity_ViewBinding binding;
    final OrderOverActivity activity;

    OrderOverImage3ClickListener(OrderOverActivity_ViewBinding binding, OrderOverActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
