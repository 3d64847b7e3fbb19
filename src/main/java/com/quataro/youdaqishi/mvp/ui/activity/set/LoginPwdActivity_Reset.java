/*
 * Lets a logged-in user change the login password by entering the old password and the new one
 * twice. Submit starts disabled, and updateSubmitState enables it once all three fields are
 * filled. On tap, submit validates lengths and equality, disables itself and calls
 * changePasswordByOldPwd, and showLogout re-enables it and reports the outcome. The
 * forgot-password link opens the code-based reset route and closes this screen.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.utils.ButtonUtils;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.ToastUtils;
import com.quataro.youdaqishi.app.utils.response.ResponseUtils;
import com.quataro.youdaqishi.contract.SettingsView;
import com.quataro.youdaqishi.di.component.DaggerSettingComponent;
import com.quataro.youdaqishi.di.module.SaveModelModule;
import com.quataro.youdaqishi.mvp.presenter.SavePresenter;
import com.quataro.youdaqishi.mvp.ui.widget.ClearEditText;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squrabsetarouter/loginpwdresetting")
public class LoginPwdActivity_Reset extends BaseSupportActivity<SavePresenter>
    implements SettingsView {

  @BindView(R.id.toolbar_title) TextView           toolbarTitle;
  @BindView(R.id.iv_toolbar_left) ColorFilterImageView ivToolbarLeft;
  @BindView(R.id.fl_toolbar_left) AutoFrameLayout      flToolbarLeft;

  @BindView(R.id.et_pwd_old) ClearEditText etPwdOld;
  @BindView(R.id.et_pwd) ClearEditText     etPwd;
  @BindView(R.id.et_pwd_re) ClearEditText  etPwdRe;
  @BindView(R.id.btn_submit) Button        btnSubmit;
  @BindView(R.id.tv_forget_pwd) TextView tvForgetPwd;

  
  /**
   * Trimmed values captured on each submit tap.
   */
  private String oldPwd;
  private String newPwd;
  private String newPwdRe;

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return 2131427375;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Injects this activity, with a SaveModelModule built around this view so the presenter can
    // call the SettingsView methods below.
    DaggerSettingComponent.builder()
        .appComponent(appComponent)
        .saveModelModule(new SaveModelModule(this))
        .build()
        .injectLoginPwdResetActivity(this);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    toolbarTitle.setText(getResources().getString(2131624076));
    ivToolbarLeft.setImageResource(2131165373);
    
    ButtonUtils.setEnabled(btnSubmit, false, 0);
    etPwdOld.addTextChangedListener(new OldPwdTextWatcher(this));
    etPwd.addTextChangedListener(new NewPwdTextWatcher(this));
    etPwdRe.addTextChangedListener(new NewPwdReTextWatcher(this));
  }

  @Override
  public void showLoading() {
    
  }

  @Override
  public void hideLoading() {
    
  }

  @Override
  public void showResult(BaseResponse response) {

  }

  @Override
  public void showUserInfo(BaseResponse<UserInfoBean> response, int type) {

  }

  /**
   * Re-enables the button disabled on submit, whatever the outcome. Success toasts and closes the
   * screen, an expired login goes through ResponseUtils.logout, and other failures show an error
   * toast with a network-error fallback.
   */
  @Override
  public void showLogout(BaseResponse response) {
    ButtonUtils.setEnabled(btnSubmit, true, 0);
    if (ResponseUtils.isSuccess(response)) {
      ToastUtils.showToast("修改成功");
      finish();
    } else if (ResponseUtils.isLoginExpired(response)) {
      ResponseUtils.logout(true, activity);
    } else {
      ResponseUtils.showErrorToast(response, true, "网络错误，请稍后再试");
    }
  }

  @Override
  public void showPasswordChange(BaseResponse response) {

  }

  @OnClick({ R.id.fl_toolbar_left, R.id.tv_forget_pwd, R.id.btn_submit })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fl_toolbar_left:
        if (CommonUtils.isDoubleClick()) {
          return;
        }
        finish();
        break;
      case R.id.tv_forget_pwd:
        if (CommonUtils.isDoubleClick()) {
          return;
        }
        // Opens the forgot-password screen by route and finishes this one, so going back from
        // there does not return here.
        ARouter
            .getInstance()
            .build("/app/squrabsetarouter/loginpwdforgotsetting")
            .navigation();
        finish();
        break;
      case R.id.btn_submit:
        if (CommonUtils.isDoubleClick()) {
          return;
        }

        // 检测旧密码
        oldPwd = etPwdOld.getText().toString().trim();
        // The old password must also be 6 to 20 characters, so an old password outside that range
        // can never be sent.
        if (!checkPasswordFormat(oldPwd)) {
          return;
        }

        // 检测新密码
        newPwd = etPwd.getText().toString().trim();
        if (!checkPasswordFormat(newPwd)) {
          return;
        }
        if (TextUtils.isEmpty(newPwd)) {
          ToastUtils.showToast("请输入新登录密码");
          return;
        }

        // 检测新密码第二次输入
        newPwdRe = etPwdRe.getText().toString().trim();
        if (TextUtils.isEmpty(newPwdRe)) {
          ToastUtils.showToast("前后两次输入的新登录密码不一致");
          return;
        }

        if (!checkPasswordMatch(newPwd, newPwdRe)) {
          return;
        }

        if (isActivityAlive()) {
          ButtonUtils.setEnabled(btnSubmit, false, 0);
          // Arguments go new password first, then old; both are trimmed values.
          mPresenter.changePasswordByOldPwd(newPwd, oldPwd);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Accepts 6 to 20 characters inclusive; for example, a 5-character entry fails, and so do null
   * and empty input.
   */
  private boolean checkPasswordFormat(String password) {
    if (TextUtils.isEmpty(password) || (password.length() < 6 || password.length() > 20)) {
      ToastUtils.showToast("登录密码格式不正确");
      return false;
    }
    return true;
  }


  /**
   * Applies the 6–20 length rule to the confirmation, then requires exact equality, e.g. pass123
   * against pass124 fails; both failures show the same toast.
   */
  private boolean checkPasswordMatch(String password, String passwordRe) {
    if (TextUtils.isEmpty(passwordRe)
        || ((passwordRe.length() < 6 || passwordRe.length() > 20))) {
      ToastUtils.showToast("两次登录密码不一致");
      return false;
    }

    if (!password.equals(passwordRe)) {
      ToastUtils.showToast("两次登录密码不一致");
      return false;
    }
    return true;
  }
  
  /**
   * Enables submit only when all three trimmed fields are non-empty; input that is only spaces
   * keeps it disabled.
   */
  final void updateSubmitState() {
    String oldPwd = etPwdOld.getText().toString().trim();
    String pwd = etPwd.getText().toString().trim();
    String pwdRe = etPwdRe.getText().toString().trim();
    ButtonUtils.setEnabled(btnSubmit, !TextUtils.isEmpty(oldPwd)
        && !TextUtils.isEmpty(pwd)
        && !TextUtils.isEmpty(pwdRe), 0);
  }
}
