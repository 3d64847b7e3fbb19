/*
 * Debounced click listener that the binding attaches to the action_switch view. Each click that
 * passes the debounce is forwarded to the fragment's onViewClicked.
 */
package com.quataro.youdaqishi.mvp.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NavMainActionClickListener extends DebouncingOnClickListener {
    final NavMainFragment_ViewBinding binding;
    final NavMainFragment fragment;

    NavMainActionClickListener(NavMainFragment_ViewBinding binding, NavMainFragment fragment) {
        this.binding = binding;

        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view itself is passed on, so onViewClicked can tell the source apart by its id.
        fragment.onViewClicked(view);
    }
}
