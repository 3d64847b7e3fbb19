/*
 * Connects LoginPwdActivity_Forgot to its inflated layout. The constructor looks up each required
 * view in source, assigns it to the matching activity field, and attaches a click listener to the
 * back, code and submit views. Those three views are also kept here, so unbind can clear every
 * activity field and then detach the listeners. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.ClearEditText;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class LoginPwdActivity_Forgot_ViewBinding implements Unbinder {
  private LoginPwdActivity_Forgot target;

  /**
   * Held separately because unbind nulls the activity's fields before it detaches these listeners.
   */
  private View toolbarLeftView;

  private View codeView;

  private View submitView;

  @UiThread
  public LoginPwdActivity_Forgot_ViewBinding(LoginPwdActivity_Forgot target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    // Clickable views are found first and cast afterwards, so one View reference is both stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
    target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
    toolbarLeftView = view;
    view.setOnClickListener(new ForgotBackClickListener(this, target));
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new ForgotCodeClickListener(this, target));
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    target.etPwdRe = Utils.findRequiredViewAsType(source, R.id.et_pwd_re, "field 'etPwdRe'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new ForgotSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPwdActivity_Forgot target = this.target;
    // target acts as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivToolbarLeft = null;
    target.flToolbarLeft = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPwd = null;
    target.etPwdRe = null;
    target.btnSubmit = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // binding or the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
