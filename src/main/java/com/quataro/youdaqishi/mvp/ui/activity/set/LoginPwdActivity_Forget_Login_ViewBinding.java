/*
 * Binds the reset-password screen's views to its fields. The constructor looks up each required
 * view by id in source, casts it and stores it on the target, and for the five clickable views it
 * installs a DebouncingOnClickListener that forwards to onViewClicked. Those five views are kept
 * so unbind can detach their listeners. unbind also nulls every bound field and may run only once.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.quataro.youdaqishi.mvp.ui.widget.WaterContainer;
import com.zhy.autolayout.AutoFrameLayout;

public class LoginPwdActivity_Forget_Login_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already gone.
   */
  private LoginPwdActivity_Forget_Login target;

  /**
   * The five clickable views are held only so unbind can remove their listeners.
   */
  private View toolbarLeftView;

  private View codeView;

  private View submitView;

  private View loginCodeView;

  private View loginPwdView;

  /**
   * Must run on the UI thread; findRequiredView throws if an id is missing from source, so the
   * layout has to contain every bound view.
   */
  @UiThread
  public LoginPwdActivity_Forget_Login_ViewBinding(final LoginPwdActivity_Forget_Login target,
      View source) {
    this.target = target;

    View view;
    target.checkboxPwd = Utils.findRequiredViewAsType(source, R.id.checkbox_pwd, "field 'checkboxPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'tv_login_code' and method 'onViewClicked'");
    target.tv_login_code = Utils.castView(view, R.id.tv_login_code, "field 'tv_login_code'", TextView.class);
    loginCodeView = view;
    // The debouncing listener ignores clicks that follow too closely, on top of the activity's own
    // isDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'tv_login_pwd' and method 'onViewClicked'");
    target.tv_login_pwd = Utils.castView(view, R.id.tv_login_pwd, "field 'tv_login_pwd'", TextView.class);
    loginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Like the other clickable views, the code button both fills a field and routes its clicks to
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.watercontainer = Utils.findRequiredViewAsType(source, R.id.watercontainer, "field 'watercontainer'", WaterContainer.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
    target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPwdActivity_Forget_Login target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views after unbind.
    target.checkboxPwd = null;
    target.tv_login_code = null;
    target.tv_login_pwd = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPwd = null;
    target.btnSubmit = null;
    target.watercontainer = null;
    target.ivToolbarLeft = null;
    target.flToolbarLeft = null;
    target.llToolbar = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    loginCodeView.setOnClickListener(null);
    loginCodeView = null;
    loginPwdView.setOnClickListener(null);
    loginPwdView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
