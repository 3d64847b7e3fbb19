/*
 * Forwards debounced clicks on the timeline view of OrderCloseActivity to the activity, after
 * ButterKnife's base class filters repeated taps.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCloseTimelineListener extends DebouncingOnClickListener {

    final OrderCloseActivity_ViewBinding binding;
    final OrderCloseActivity activity;

    OrderCloseTimelineListener(OrderCloseActivity_ViewBinding binding, OrderCloseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The shared onViewClicked uses this view to tell this click from the others.
        activity.onViewClicked(view);
    }
}
