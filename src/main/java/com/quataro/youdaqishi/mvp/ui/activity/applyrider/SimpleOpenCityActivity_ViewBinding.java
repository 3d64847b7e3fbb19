/*
 * Connects SimpleOpenCityActivity's fields to its layout. The constructor looks up the list, the
 * refresh layout, the toolbar title and icon, and the back area. Only the back area gets a
 * listener: a debounced one that calls onViewClicked. unbind clears all five fields and that
 * listener, and it throws IllegalStateException when called a second time.
 */
package com.quataro.youdaqishi.mvp.ui.activity.applyrider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class SimpleOpenCityActivity_ViewBinding implements Unbinder {
    private SimpleOpenCityActivity target;

    private View viewFlToolbarLeft;

    @UiThread
    public SimpleOpenCityActivity_ViewBinding(final SimpleOpenCityActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing from the layout or has the wrong type.
        target.sqRecyclerview = Utils.findRequiredViewAsType(source, R.id.sq_recyclerview, "field 'sqRecyclerview'", RecyclerView.class);
        // The refresh layout is looked up as type RefreshLayout. The view in the layout must be of that type,
        // or the typed lookup throws.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
        // The back area is fetched untyped first so that the same view can be cast for the field,
        // kept for unbind, and given the listener.
        view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
        target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
        viewFlToolbarLeft = view;
        view.setOnClickListener(new SimpleOpenCityBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleOpenCityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeat call fail at the check above.
        this.target = null;

        target.sqRecyclerview = null;
        target.mRefreshLayout = null;
        target.toolbarTitle = null;
        target.ivToolbarLeft = null;
        target.flToolbarLeft = null;

        // Removing the listener drops its references to this binding and to the activity.
        viewFlToolbarLeft.setOnClickListener(null);
        viewFlToolbarLeft = null;
    }
}
