/*
 * Binds RiderTrainActivity's views and clicks. The constructor looks up four views by id in the
 * source view and stores them in the activity's fields. It also hooks the back area and the phone
 * text to debounced listeners, and both of these call onViewClicked. unbind undoes all of this and
 * may run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.quataro.youdaqishi.mvp.ui.activity.applyrider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class RiderTrainActivity_ViewBinding implements Unbinder {
    private RiderTrainActivity target;

    private View viewFlToolbarLeft;
    private View viewTvQuataroPhone;

    @UiThread
    public RiderTrainActivity_ViewBinding(final RiderTrainActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
        // findRequiredView throws if the id is missing, and its message names the field and the
        // method. castView then checks that the view has the expected type.
        view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
        target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
        // The untyped view is kept so that unbind can still clear its listener after the activity
        // field has been nulled.
        viewFlToolbarLeft = view;
        view.setOnClickListener(new RiderTrainBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_quataro_phone, "field 'tvQuataroPhone' and method 'onViewClicked'");
        target.tvQuataroPhone = Utils.castView(view, R.id.tv_quataro_phone, "field 'tvQuataroPhone'", TextView.class);
        viewTvQuataroPhone = view;
        view.setOnClickListener(new RiderTrainPhoneClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RiderTrainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.toolbarTitle = null;
        target.ivToolbarLeft = null;
        target.flToolbarLeft = null;
        target.tvQuataroPhone = null;

        // Removing the listeners drops their references to this binding and to the activity.
        viewFlToolbarLeft.setOnClickListener(null);
        viewFlToolbarLeft = null;
        viewTvQuataroPhone.setOnClickListener(null);
        viewTvQuataroPhone = null;
    }
}
