/*
 * Binds NavMainFragment's view fields from the inflated layout and wires up click handling. The
 * constructor finds each required view by id, assigns it to the fragment, and attaches debounced
 * listeners on fl_toolbar_left and action_switch that call onViewClicked. unbind reverses this
 * once: it nulls the fragment's view fields and removes both listeners, and a second call throws.
 * The two listener views are kept in fields only so that unbind can detach them.
 */
package com.quataro.youdaqishi.mvp.ui.fragment.nav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jess.arms.widget.autolayout.AutoAppBarLayout;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class NavMainFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private NavMainFragment target;

    private View flToolbarLeftView;
    private View actionSwitchView;

    @UiThread
    public NavMainFragment_ViewBinding(final NavMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type, so the layout must contain every id below.
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AutoAppBarLayout.class);
        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
        target.toolbar_top_title = Utils.findRequiredViewAsType(source, R.id.toolbar_top_title, "field 'toolbar_top_title'", TextView.class);
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
        // fl_toolbar_left is both a field and a click target, so it is found once, cast
        // separately, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
        target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
        flToolbarLeftView = view;
        view.setOnClickListener(new NavMainToolbarClickListener(this, target));
        target.ctlTablayout = Utils.findRequiredViewAsType(source, R.id.ctl_tablayout, "field 'ctlTablayout'", CommonTabLayout.class);
        // action_switch has no field in the fragment; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.action_switch, "method 'onViewClicked'");
        actionSwitchView = view;
        view.setOnClickListener(new NavMainActionClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        NavMainFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind hits the check above.
        this.target = null;

        target.appbar = null;
        target.autoToolbar = null;
        target.toolbar_top_title = null;
        target.ivToolbarLeft = null;
        target.flToolbarLeft = null;
        target.ctlTablayout = null;

        // Removing the listeners drops the listener objects, which each hold the fragment.
        flToolbarLeftView.setOnClickListener(null);
        flToolbarLeftView = null;
        actionSwitchView.setOnClickListener(null);
        actionSwitchView = null;
    }
}
