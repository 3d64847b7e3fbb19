/*
 * Connects SettingActivity's bound fields to views looked up by id in a source view, and sends
 * clicks on the back frame, the password entry, the privacy entry and the logout button to
 * onViewClicked. tvSetting2 is bound with no listener. The constructor fails when a view is
 * missing or has the wrong type. The four clickable views are kept in private fields so that
 * unbind can detach their listeners. unbind may run only once: it clears the target, nulls the
 * seven bound fields and removes the four listeners, and a second call throws.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and used there as the "already cleared"
   * flag.
   */
  private SettingActivity target;

  /**
   * Kept only so that unbind can remove the click listener attached in the constructor.
   */
  private View viewFlToolbarLeft;

  private View viewTvSetting1;

  private View viewTvSetting3;

  private View viewBtnSubmit;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, because such a view is needed both as a field
    // value and as the host of a listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'toolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    // Fetched untyped first, then cast, so one object serves as both the field value and the
    // listener host.
    view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
    target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
    viewFlToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting1, "field 'tvSetting1' and method 'onViewClicked'");
    target.tvSetting1 = Utils.castView(view, R.id.tv_setting1, "field 'tvSetting1'", TextView.class);
    viewTvSetting1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The version label takes no clicks, so it is bound by type alone with no listener.
    target.tvSetting2 = Utils.findRequiredViewAsType(source, R.id.tv_setting2, "field 'tvSetting2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting3, "field 'tvSetting3' and method 'onViewClicked'");
    target.tvSetting3 = Utils.castView(view, R.id.tv_setting3, "field 'tvSetting3'", TextView.class);
    viewTvSetting3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // Like the other listeners, this one forwards to onViewClicked, which also runs its own
    // isDoubleClick check.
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
    SettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the listener views after they have
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the guard above.
    this.target = null;

    target.toolbarTitle = null;
    target.ivToolbarLeft = null;
    target.flToolbarLeft = null;
    target.tvSetting1 = null;
    target.tvSetting2 = null;
    target.tvSetting3 = null;
    target.btnSubmit = null;

    // Removing each listener drops the anonymous classes' hold on the target activity.
    viewFlToolbarLeft.setOnClickListener(null);
    viewFlToolbarLeft = null;
    viewTvSetting1.setOnClickListener(null);
    viewTvSetting1 = null;
    viewTvSetting3.setOnClickListener(null);
    viewTvSetting3 = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
