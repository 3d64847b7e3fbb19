/*
 * Adapts a ButterKnife debounced click into a call to ApplyRiderActivity.onViewClicked, holding
 * the binding and the activity it was built with.
 */
package com.quataro.youdaqishi.mvp.ui.activity.applyrider;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyRiderThirdClickListener extends DebouncingOnClickListener
{
    final ApplyRiderActivity_ViewBinding binding;
    final ApplyRiderActivity activity;

    ApplyRiderThirdClickListener(ApplyRiderActivity_ViewBinding binding, ApplyRiderActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on so the handler can tell which view fired.
        activity.onViewClicked(view);
    }
}
