/*
 * Connects LoginPwdActivity_Setting's bound fields to views looked up by id in a source view, and
 * sends clicks on the back frame, the submit button and the code text to onViewClicked. The
 * constructor fails when a view is missing or has the wrong type. The three clickable views are
 * also kept in private fields so that unbind can detach their listeners. unbind may run only once:
 * it clears the target, nulls every bound field and removes the listeners, and a second call
 * throws.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.ClearEditText;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class LoginPwdActivity_Setting_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses it as its "already cleared"
   * flag.
   */
  private LoginPwdActivity_Setting target;

  /**
   * Kept only so that unbind can remove the click listener attached here.
   */
  private View viewFlToolbarLeft;

  private View viewTvCode;

  private View viewBtnSubmit;

  @UiThread
  public LoginPwdActivity_Setting_ViewBinding(final LoginPwdActivity_Setting target, View source) {
    this.target = target;

    // One local is reused for each clickable view, because such a view is needed both as a field
    // value and as the host of a listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'toolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    // The view is fetched untyped first, then cast, so the same object can be stored in the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
    target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
    viewFlToolbarLeft = view;
    // The debounced listener forwards to onViewClicked, which also runs its own isDoubleClick
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    target.etPwdRe = Utils.findRequiredViewAsType(source, R.id.et_pwd_re, "field 'etPwdRe'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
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
    LoginPwdActivity_Setting target = this.target;
    // Guards against a second unbind, which would otherwise hit the listener views after they have
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the guard above.
    this.target = null;

    target.toolbarTitle = null;
    target.ivToolbarLeft = null;
    target.flToolbarLeft = null;
    target.etPwd = null;
    target.etPwdRe = null;
    target.btnSubmit = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvCode = null;

    // Detaching the listeners drops the anonymous classes' hold on the target activity.
    viewFlToolbarLeft.setOnClickListener(null);
    viewFlToolbarLeft = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
