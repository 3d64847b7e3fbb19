/*
 * Binds LoginActivity's annotated fields to views in the given source view and attaches a click
 * listener to each of the four clickable ones. The constructor looks up each id with the
 * ButterKnife Utils helpers, which throw if a required view is absent or of the wrong type, so a
 * layout missing any of these ids fails at bind time. The four clickable views are also kept in
 * fields here so that unbind can remove their listeners after clearing the activity's fields.
 */
package com.quataro.youdaqishi.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.WaterContainer;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value marks the bindings as
   * already released.
   */
  private LoginActivity target;

  private View loginTypeView;

  private View codeView;

  private View submitView;

  private View forgetPwdView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // For each clickable id the same View object is cast into the activity field, kept in a field
    // here, and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    loginTypeView = view;
    view.setOnClickListener(new LoginTypeClickListener(this, target));
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.checkboxPwd = Utils.findRequiredViewAsType(source, R.id.checkbox_pwd, "field 'checkboxPwd'", CheckBox.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new CodeClickListener(this, target));
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new ForgetPwdClickListener(this, target));
    target.tvSmsTip = Utils.findRequiredViewAsType(source, R.id.tv_sms_tip, "field 'tvSmsTip'", TextView.class);
    target.tvServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_serviceAgreement, "field 'tvServiceAgreement'", TextView.class);
    target.watercontainer = Utils.findRequiredViewAsType(source, R.id.watercontainer, "field 'watercontainer'", WaterContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to the view tree; the listeners are then
    // removed through the views kept here, which are nulled last.
    target.tvLoginType = null;
    target.etPhone = null;
    target.etPwd = null;
    target.checkboxPwd = null;
    target.llPwd = null;
    target.etCode = null;
    target.tvCode = null;
    target.llCode = null;
    target.btnSubmit = null;
    target.tvForgetPwd = null;
    target.tvSmsTip = null;
    target.tvServiceAgreement = null;
    target.watercontainer = null;

    loginTypeView.setOnClickListener(null);
    loginTypeView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
