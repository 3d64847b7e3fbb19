/*
 * Debounced click listener that the binding attaches to fl_toolbar_left. Each accepted click goes
 * to the fragment's onViewClicked, which finishes the hosting activity.
 */
package com.quataro.youdaqishi.mvp.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NavOrderToolbarClickListener extends DebouncingOnClickListener {
    final NavOrderListFragment_ViewBinding binding;
    final NavOrderListFragment fragment;

    NavOrderToolbarClickListener(NavOrderListFragment_ViewBinding binding, NavOrderListFragment fragment) {
        this.binding = binding;

        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
