/*
 * Forwards debounced clicks on the submit view of OrderCloseActivity to the activity's
 * onViewClicked, after ButterKnife's base class drops quick repeats.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCloseSubmitListener extends DebouncingOnClickListener {

    final OrderCloseActivity_ViewBinding binding;
    final OrderCloseActivity activity;

    OrderCloseSubmitListener(OrderCloseActivity_ViewBinding binding, OrderCloseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The handler is shared with the other listeners, and this view argument identifies the
        // source.
        activity.onViewClicked(view);
    }
}
