/*
 * Debounced click listener that the binding attaches to fl_toolbar_left. It forwards each accepted
 * click to the fragment's onViewClicked, which posts on the drawer tag.
 */
package com.quataro.youdaqishi.mvp.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NavMainToolbarClickListener extends DebouncingOnClickListener {
    final NavMainFragment_ViewBinding binding;
    final NavMainFragment fragment;

    NavMainToolbarClickListener(NavMainFragment_ViewBinding binding, NavMainFragment fragment) {
        this.binding = binding;

        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
