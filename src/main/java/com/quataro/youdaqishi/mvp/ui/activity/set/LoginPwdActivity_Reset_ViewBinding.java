/*
 * Connects LoginPwdActivity_Reset to its inflated layout. The constructor looks up each required
 * view in source, stores it in the matching activity field, and attaches click listeners to the
 * back, forgot-password and submit views. Those three views are also kept here, so unbind can
 * clear every activity field and then detach their listeners. A second unbind throws
 * IllegalStateException.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.ClearEditText;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class LoginPwdActivity_Reset_ViewBinding implements Unbinder {
  private LoginPwdActivity_Reset target;

  private View toolbarLeftView;

  /**
   * Held here because the activity's own fields are nulled before unbind detaches these listeners.
   */
  private View forgetPwdView;

  private View submitView;

  @UiThread
  public LoginPwdActivity_Reset_ViewBinding(LoginPwdActivity_Reset target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
    target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
    toolbarLeftView = view;
    view.setOnClickListener(new ResetBackClickListener(this, target));
    target.etPwdOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'etPwdOld'", ClearEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    target.etPwdRe = Utils.findRequiredViewAsType(source, R.id.et_pwd_re, "field 'etPwdRe'", ClearEditText.class);
    // Found first and cast afterwards, so the same View is both stored and given a listener that
    // receives this binding and the activity.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new ResetForgetPwdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new ResetSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPwdActivity_Reset target = this.target;
    // target acts as the bound flag; once unbind has set it to null, further calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivToolbarLeft = null;
    target.flToolbarLeft = null;
    target.etPwdOld = null;
    target.etPwd = null;
    target.etPwdRe = null;
    target.tvForgetPwd = null;
    target.btnSubmit = null;

    // Clearing each listener before dropping the reference leaves the views holding no path back
    // to the binding or the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
