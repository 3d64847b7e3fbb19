/*
 * Adapts a ButterKnife debounced click on the city screen's back area into a call to
 * SimpleOpenCityActivity.onViewClicked.
 */
package com.quataro.youdaqishi.mvp.ui.activity.applyrider;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimpleOpenCityBackClickListener extends DebouncingOnClickListener
{
    final SimpleOpenCityActivity_ViewBinding binding;
    final SimpleOpenCityActivity activity;

    SimpleOpenCityBackClickListener(SimpleOpenCityActivity_ViewBinding binding, SimpleOpenCityActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // No view is passed because onViewClicked takes none; the back area is its only bound
        // source.
        activity.onViewClicked();
    }
}
