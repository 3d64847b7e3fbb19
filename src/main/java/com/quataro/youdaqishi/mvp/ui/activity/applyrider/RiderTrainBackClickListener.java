/*
 * Adapts a ButterKnife debounced click on the training screen's back area into a call to
 * RiderTrainActivity.onViewClicked.
 */
package com.quataro.youdaqishi.mvp.ui.activity.applyrider;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RiderTrainBackClickListener extends DebouncingOnClickListener
{
    final RiderTrainActivity_ViewBinding binding;
    final RiderTrainActivity activity;

    RiderTrainBackClickListener(RiderTrainActivity_ViewBinding binding, RiderTrainActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on so the switch on its id picks the back branch.
        activity.onViewClicked(view);
    }
}
