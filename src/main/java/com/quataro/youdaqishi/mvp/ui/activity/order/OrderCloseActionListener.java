/*
 * Forwards clicks on one view of OrderCloseActivity to the activity once the ButterKnife
 * debouncing base class has dropped rapid repeat clicks.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCloseActionListener extends DebouncingOnClickListener {

    final OrderCloseActivity_ViewBinding binding;
    final OrderCloseActivity activity;

    OrderCloseActionListener(OrderCloseActivity_ViewBinding binding, OrderCloseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Several listeners here call the same onViewClicked, and the view argument is what tells
        // them apart.
        activity.onViewClicked(view);
    }
}
