/*
 * Binds ApplyRiderActivity to its layout with Butter Knife. The constructor finds seven views in
 * the source view and stores them in the activity's fields. It routes clicks on the back, city and
 * submit views to onViewClicked through debouncing listeners. unbind() clears those fields and
 * listeners and may run only once.
 */
package com.quataro.youdaqishi.mvp.ui.activity.applyrider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.quataro.youdaqishi.mvp.ui.widget.MaxRecyclerView;
import com.zhy.autolayout.AutoFrameLayout;

public class ApplyRiderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); null marks bindings as already cleared.
   */
  private ApplyRiderActivity target;

  /**
   * The three clickable views are kept so that unbind() can remove their listeners.
   */
  private View toolbarLeftView;

  private View cityView;

  private View submitView;

  @UiThread
  public ApplyRiderActivity_ViewBinding(final ApplyRiderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, and the quoted text names the field in
    // that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    // Clickable views are looked up first and cast afterwards, so one View is both the field value
    // and the owner of the listener.
    view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
    target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.maxRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.max_recyclerview2, "field 'maxRecyclerview2'", MaxRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRiderActivity target = this.target;
    // A second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivToolbarLeft = null;
    target.flToolbarLeft = null;
    target.tvCity = null;
    target.llCity = null;
    target.maxRecyclerview2 = null;
    target.btnSubmit = null;

    // Removing the listeners stops the views from calling back into the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
