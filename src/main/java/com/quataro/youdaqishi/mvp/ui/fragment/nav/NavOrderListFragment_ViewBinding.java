/*
 * Binds NavOrderListFragment's title, back icon, back-button container and tab layout from the
 * inflated view. It attaches a debounced listener on fl_toolbar_left that calls onViewClicked.
 * unbind nulls those fields and detaches the listener, and it throws IllegalStateException if
 * called a second time. Every id must exist in the layout with the expected type, or binding
 * throws.
 */
package com.quataro.youdaqishi.mvp.ui.fragment.nav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class NavOrderListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a repeated unbind detects that and throws.
     */
    private NavOrderListFragment target;

    private View flToolbarLeftView;

    @UiThread
    public NavOrderListFragment_ViewBinding(final NavOrderListFragment target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
        // Found once as a plain view, then cast, so the same instance serves as the field and as
        // the listener holder kept for unbind.
        view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
        target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
        flToolbarLeftView = view;
        view.setOnClickListener(new NavOrderToolbarClickListener(this, target));
        target.ctlTablayout = Utils.findRequiredViewAsType(source, R.id.ctl_tablayout, "field 'ctlTablayout'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavOrderListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;
        target.ivToolbarLeft = null;
        target.flToolbarLeft = null;
        target.ctlTablayout = null;

        flToolbarLeftView.setOnClickListener(null);
        flToolbarLeftView = null;
    }
}
