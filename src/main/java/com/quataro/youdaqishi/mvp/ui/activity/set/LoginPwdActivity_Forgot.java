/*
 * Lets a logged-in user set a new login password by proving control of the phone number cached in
 * the application's user info. initData masks that number for display and closes the screen when
 * no user or phone is cached. Tapping the code link opens a captcha dialog. A passing captcha
 * result in handleCaptchaResult asks the presenter to send a verification code, and a successful
 * showResult starts a 60-second resend countdown. Submit validates the code and both password
 * fields, disables itself and calls changePasswordByCode; showLogout re-enables it and reports the
 * outcome.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.component.AppComponent;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.TCaptchaBean;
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
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.zhy.autolayout.AutoFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Same route path that LoginPwdActivity_Reset navigates to from its forgot-password link.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squrabsetarouter/loginpwdforgotsetting")
public class LoginPwdActivity_Forgot extends BaseSupportActivity<SavePresenter>
    implements SettingsView {

  @BindView(R.id.toolbar_title) TextView           toolbarTitle;
  @BindView(R.id.iv_toolbar_left) ColorFilterImageView ivToolbarLeft;
  @BindView(R.id.fl_toolbar_left) AutoFrameLayout  flToolbarLeft;
  @BindView(R.id.btn_submit) Button                btnSubmit;
  @BindView(R.id.tv_phone) TextView                tvPhone;
  @BindView(R.id.et_code) EditText                 etCode;
  @BindView(R.id.tv_code) TextView                 tvCode;
  @BindView(R.id.et_pwd) ClearEditText             etPwd;
  @BindView(R.id.et_pwd_re) ClearEditText          etPwdRe;

  /**
   * Read in initData and replaced by a successful showUserInfo. When phone is empty at tap time,
   * the click handlers reload the profile instead of requesting a code or submitting.
   */
  private UserInfoBean userInfo;
  private String       phone;
  
  private int    sceneType = 1;
  /**
   * Trimmed field values captured on each submit tap.
   */
  private String code;
  private String pwd;
  private String pwdRe;
  
  /**
   * Kept so that an open captcha dialog is dismissed before the next code tap creates another.
   */
  private TCaptchaDialog captchaDialog;
  /**
   * Built once per activity with a reference back to it, and reused for every captcha dialog this
   * screen creates.
   */
  private DialogInterface.OnCancelListener cancelListener = new ForgotCancelListener(this);
  private TCaptchaVerifyListener captchaListener = new ForgotCaptchaListener(this);

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Injects this activity, with a SaveModelModule built around this view so the presenter can
    // call the SettingsView methods below.
    DaggerSettingComponent.builder()
        .appComponent(appComponent)
        .saveModelModule(new SaveModelModule(this))
        .build()
        .injectLoginPwdForgotActivity(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return 2131427374;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    toolbarTitle.setText(getResources().getString(2131624077));
    ivToolbarLeft.setImageResource(2131165373);

    userInfo = YoudaApplication.getUserInfo();
    if (userInfo == null) {
      finish();
      return;
    }else {
      phone = userInfo.getPhone();
      if (TextUtils.isEmpty(phone)) {
        finish();
        return;
      }
    }
    
    if (!TextUtils.isEmpty(phone)) {
      // Keeps the first three and last four characters, e.g. 12345678901 becomes 123****8901.
      String phoneNew = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
      tvPhone.setText(phoneNew);
    }

    // Submit starts disabled, and each of the three fields gets its own watcher holding this
    // activity.
    ButtonUtils.setEnabled(btnSubmit, false, 0);
    etCode.addTextChangedListener(new CodeTextWatcher(this));
    etPwd.addTextChangedListener(new PwdTextWatcher(this));
    etPwdRe.addTextChangedListener(new PwdReTextWatcher(this));
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showPasswordChange(BaseResponse response) {

  }

  /**
   * The submit button disabled before the request is re-enabled on every outcome. Success shows a
   * toast and closes the screen, an expired login goes through ResponseUtils.logout, and any other
   * failure shows an error toast with a network-error fallback.
   */
  @Override
  public void showLogout(BaseResponse response) {
    ButtonUtils.setEnabled(btnSubmit, true, 0);
    if (ResponseUtils.isSuccess(response)) {
      ToastUtils.showToast("重置成功");
      finish();
    } else if (ResponseUtils.isLoginExpired(response)) {
      ResponseUtils.logout(true, activity);
    } else {
      ResponseUtils.showErrorToast(response, true, "网络错误，请稍后再试");
    }
  }

  /**
   * On success the fresh profile replaces both this field and the application-wide copy, so later
   * taps find a phone; type is not used.
   */
  @Override
  public void showUserInfo(BaseResponse<UserInfoBean> response, int type) {
    if (ResponseUtils.isSuccess(response)) {
      // 请求成功
      userInfo = response.getData();
      phone = userInfo.getPhone();
      YoudaApplication.setUserInfo(userInfo);

    } else if (ResponseUtils.isLoginExpired(response)) {
      ResponseUtils.logout(true, activity);
    } else {
      ResponseUtils.showErrorToast(response, true, "网络错误，请稍后再试");
    }
  }

  /**
   * Success starts the resend countdown; failure only shows a toast and leaves the code link as it
   * was.
   */
  @Override
  public void showResult(BaseResponse response) {
    if (ResponseUtils.isSuccess(response)) {
      startCountdown();
    } else {
      ResponseUtils.showErrorToast(response, true, "网络错误，请稍后再试");
    }
  }

  @OnClick({ R.id.fl_toolbar_left, R.id.tv_code, R.id.btn_submit })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fl_toolbar_left:
        if (CommonUtils.isDoubleClick()) {
          return;
        }
        finish();
        break;
      case R.id.tv_code:
        if (CommonUtils.isDoubleClick()) {
          return;
        }
        // Without a phone no dialog is opened; the profile is reloaded and the user must tap
        // again.
        if (captchaDialog != null) captchaDialog.dismiss();
        if(TextUtils.isEmpty(phone)) {
          if (isActivityAlive()) {
            mPresenter.loadUserInfo(0);
          }
          return;
        }
        captchaDialog = new TCaptchaDialog(activity, true, cancelListener, "YOUR_CAPTCHA_APP_ID", captchaListener, null);
        captchaDialog.show();
        break;
      case R.id.btn_submit:
        if (CommonUtils.isDoubleClick()) {
          return;
        }
        if(TextUtils.isEmpty(phone)) {
          if (isActivityAlive()) {
            mPresenter.loadUserInfo(0);
          }
          return;
        }
        // Checks stop at the first failure, each with its own toast: the code is non-empty and
        // exactly six characters, the password is 6 to 20 characters, and the confirmation is
        // non-empty and passes checkPasswordMatch.
        code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
          ToastUtils.showToast("请输入短信验证码");
          return;
        }
        if(code.length() != 6) {
          ToastUtils.showToast("请输入正确的短信验证码");
          return;
        }
        pwd = etPwd.getText().toString().trim();
        if (!checkPasswordFormat(pwd)) {
          return;
        }
        if (TextUtils.isEmpty(pwd)) {
          ToastUtils.showToast("请输入新登录密码");
          return;
        }
        pwdRe = etPwdRe.getText().toString().trim();
        if (TextUtils.isEmpty(pwdRe)) {
            ToastUtils.showToast("前后两次输入的新登录密码不一致");
            return;
        }
        if (!checkPasswordMatch(pwd, pwdRe)) {
          return;
        }
        if (isActivityAlive()) {
          // Disabled before the request goes out so submit cannot be tapped again until showLogout
          // turns it back on.
          ButtonUtils.setEnabled(btnSubmit, false, 0);
          mPresenter.changePasswordByCode(phone, code, pwd);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Accepts 6 to 20 characters inclusive, so a 5-character or a 21-character entry fails, as do
   * null and empty input.
   */
  private boolean checkPasswordFormat(String password) {
    if (TextUtils.isEmpty(password) || (password.length() < 6 || password.length() > 20)) {
      ToastUtils.showToast("登录密码格式不正确");
      return false;
    }
    return true;
  }

  /**
   * Applies the same 6–20 length rule to the confirmation, then requires exact equality; e.g.
   * secret1 against secret2 fails, with the same toast as a bad length.
   */
  private boolean checkPasswordMatch(String password, String passwordRe) {
    if(TextUtils.isEmpty(passwordRe) || ((passwordRe.length() < 6 || passwordRe.length() > 20))) {
      ToastUtils.showToast("两次登录密码不一致");
      return false;
    }
    
    if(!password.equals(passwordRe)) {
      ToastUtils.showToast("两次登录密码不一致");
      return false;
    }
    return true;
  }

  private void startCountdown() {
    // Emits ticks 0 through 60 one second apart, the first at once. The label shows 60 minus the
    // tick, counting 60 down to 1 with the link disabled, and tick 60 restores the normal text and
    // re-enables the link. The subscription is bound to this activity's lifecycle.
    Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
        .take(61)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(this))
        .subscribe(aLong -> {
          if (isFinishing()) {
            return;
          }

          int remainCount = (int) (60 - aLong);
          if (remainCount > 0) {
            tvCode.setText("重新发送(" + remainCount + ")");
            tvCode.setEnabled(false);
          } else {
            tvCode.setText(getResources().getString(2131623990));
            tvCode.setEnabled(true);
          }
        });
  }

  /**
   * Wraps the captcha JSON in TCaptchaBean. With ret 0, the ticket, random string, sceneType and
   * phone go to sendVerifyCode; ret -1001 shows a network-error toast, and any other ret does
   * nothing. Exceptions are caught and only printed.
   */
  void handleCaptchaResult(JSONObject result) {
    try {
      TCaptchaBean tCaptchaBean = new TCaptchaBean(result);

      if (tCaptchaBean.getRet() == 0) {
        if(TextUtils.isEmpty(phone)) {
          ToastUtils.showToast("网络错误，请稍后再试");
          return;
        }
        if (isActivityAlive()) {
          mPresenter.sendVerifyCode(sceneType, "YOUR_CAPTCHA_APP_ID", tCaptchaBean.getTicket(), tCaptchaBean.getRandstr(), phone);
        }
      } else if(tCaptchaBean.getRet() == -1001){
        ToastUtils.showToast("网络错误，请稍后再试");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Enables submit only when all three trimmed fields are non-empty, so a code of only spaces
   * keeps it disabled; lengths and equality are checked later in onViewClicked.
   */
  final void updateSubmitState() {
    String code = etCode.getText().toString().trim();
    String pwd = etPwd.getText().toString().trim();
    String pwdRe = etPwdRe.getText().toString().trim();
    ButtonUtils.setEnabled(btnSubmit, !TextUtils.isEmpty(code)
        && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwdRe), 0);
  }
}
