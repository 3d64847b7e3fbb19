/*
 * Screen where a signed-in user sets a login password, proven by an SMS code sent to the cached
 * phone number. initData reads the global user info, closes the screen if there is none, shows the
 * phone and starts with submit disabled. The code button opens a captcha dialog.
 * handleCaptchaResult turns a passed captcha into a sendVerifyCode request, and a successful
 * showResult starts a 60-second lock on the code button. Submit checks the code and both
 * passwords, disables itself and calls changePasswordByCode. showLogout re-enables the button and
 * closes the screen on success. userInfo is shared by all of these steps and is refreshed through
 * showUserInfo.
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
 * description：设置--登录密码 设置
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squrabsetarouter/loginpwdsetting")
public class LoginPwdActivity_Setting extends BaseSupportActivity<SavePresenter> implements SettingsView {

    @BindView(R.id.tv_toolbar_left)
    TextView toolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.et_pwd_re)
    ClearEditText etPwdRe;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    //当前用户信息
    private UserInfoBean userInfo;
    //图形验证码
    private TCaptchaDialog captchaDialog;
    /**
     * Built once with this activity and given to every captcha dialog the code button creates.
     */
    private DialogInterface.OnCancelListener cancelListener = new SettingCancelListener(this);
    //获取短信验证码类型
    private int sceneType = 1;
    /**
     * Like cancelListener, one instance serves every captcha dialog shown by this screen.
     */
    private TCaptchaVerifyListener captchaCallback = new SettingCaptchaCallback(this);

    /**
     * Trimmed contents of etPwd, captured again on each submit attempt.
     */
    private String newPwd;

    /**
     * Trimmed contents of etPwdRe, captured on each submit attempt after the new password has
     * passed its checks.
     */
    private String confirmPwd;

    @Override
    public void setupActivityComponent(@NonNull AppComponent component) {
        // Builds the setting component with a SaveModelModule bound to this view and injects this
        // activity through it; mPresenter is used only after this has run.
        DaggerSettingComponent
                .builder()
                .appComponent(component)
                .saveModelModule(new SaveModelModule(this))
                .build()
                .injectLoginPwdSettingActivity(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_login_pwd_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getString(R.string.set_login_pwd));
        userInfo = YoudaApplication.getUserInfo();
        // Without a cached user there is no phone number to send a code to, so the screen
        // finishes, and return keeps the rest of initData from touching a closing activity.
        if (null == userInfo) {
            finish();
            return;
        }
        tvPhone.setText(userInfo.getPhone());
        ivToolbarLeft.setImageResource(R.drawable.icon_arrow_back_orange);
        // Both password fields are empty at start, so submit begins disabled.
        ButtonUtils.setEnabled(btnSubmit, false, 0);
        etPwd.addTextChangedListener(new PwdTextWatcher(this));
        etPwdRe.addTextChangedListener(new PwdReTextWatcher(this));
    }

    //两个密码框都有内容时才可提交
    final void updateSubmitState() {
        // Values are trimmed, so a field holding only spaces counts as empty: "   " becomes "" and
        // keeps submit disabled.
        String pwd = etPwd.getText().toString().trim();
        String pwdRe = etPwdRe.getText().toString().trim();
        ButtonUtils.setEnabled(btnSubmit, !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwdRe), 0);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showPasswordChange(BaseResponse baseResponse) {

    }

    @Override
    public void showLogout(BaseResponse baseResponse) {
        // Submit was disabled just before the change request, so it is turned back on whatever the
        // outcome; otherwise a failed attempt would leave the button dead.
        ButtonUtils.setEnabled(btnSubmit, true, 0);
        if (ResponseUtils.isSuccess(baseResponse)) {
            ToastUtils.showToast("设置成功");
            finish();
        } else if (ResponseUtils.isLoginExpired(baseResponse)) {
            ResponseUtils.logout(true,activity);
        } else {
            ResponseUtils.showErrorToast(baseResponse, true, "网络错误，请稍后再试");
        }
    }

    @Override
    public void showUserInfo(BaseResponse<UserInfoBean> baseResponse, int flag) {
        if (ResponseUtils.isSuccess(baseResponse)) {
            // Replaces both the local and the global copy, so the next tap on the code button
            // finds the phone number.
            userInfo = baseResponse.getData();
            //更新全局用户信息
            YoudaApplication.setUserInfo(userInfo);
        } else if (ResponseUtils.isLoginExpired(baseResponse)) {
            ResponseUtils.logout(true,activity);
        } else {
            ResponseUtils.showErrorToast(baseResponse, true, "网络错误，请稍后再试");
        }
    }

    @OnClick({R.id.fl_toolbar_left, R.id.tv_code, R.id.btn_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            //返回上一页
            case R.id.fl_toolbar_left:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                finish();
                break;
            //获取验证码
            case R.id.tv_code:
                // Each branch first drops repeated taps through isDoubleClick.
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                // Any earlier dialog is dismissed before the field is overwritten, so at most one
                // captcha dialog stays open.
                if (null != captchaDialog) {
                    captchaDialog.dismiss();
                }
                // With no phone number the captcha is skipped and a user info reload with flag 0
                // is requested instead; a successful reply fills userInfo in showUserInfo, so a
                // later tap can go on.
                if (null == userInfo || TextUtils.isEmpty(userInfo.getPhone())) {
                    if (isActivityAlive()) {
                        mPresenter.loadUserInfo(0);
                    }
                    return;
                }
                captchaDialog = new TCaptchaDialog(activity, true, cancelListener, "YOUR_CAPTCHA_APP_ID", captchaCallback, null);
                captchaDialog.show();
                break;
            //点击提交
            case R.id.btn_submit:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                // The code must be exactly 6 characters after trimming; for example "12345" passes
                // the empty check and then gets the "correct code" toast.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入短信验证码");
                    return;
                }
                if (code.length() != 6) {
                    ToastUtils.showToast("请输入正确的短信验证码");
                    return;
                }
                newPwd = etPwd.getText().toString().trim();
                // isValidPassword shows its own toast, so a rejected password returns without
                // another message.
                if (!isValidPassword(newPwd)) {
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showToast("请输入新登录密码");
                    return;
                }
                confirmPwd = etPwdRe.getText().toString().trim();
                if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtils.showToast("前后两次输入的新登录密码不一致");
                    return;
                }

                // isPasswordMatch also shows its own toast on failure.
                if (!isPasswordMatch(newPwd, confirmPwd)) {
                    return;
                }

                if (isActivityAlive()) {
                    // Disabled before the request so repeated taps cannot send a second change;
                    // showLogout turns it back on.
                    ButtonUtils.setEnabled(btnSubmit, false, 0);
                    mPresenter.changePasswordByCode(userInfo.getPhone(), code, newPwd);
                }
                break;
        }
    }

    @Override
    public void showResult(BaseResponse baseResponse) {
        // The code button is locked only after a code request succeeds, so a failed send leaves it
        // usable at once.
        if (ResponseUtils.isSuccess(baseResponse)) {
            startCountdown();
        } else {
            ResponseUtils.showErrorToast(baseResponse, true, "网络错误，请稍后再试");
        }
    }

    //处理图形验证码结果
    void handleCaptchaResult(JSONObject resultJson) {
        // A ret of 0 means the captcha passed and -1001 gets a network toast; any other ret is
        // ignored without a message, and an exception while reading the result is printed and
        // swallowed.
        try {
            TCaptchaBean tCaptchaBean = new TCaptchaBean(resultJson);
            //验证码校验成功获取手机验证码
            if (tCaptchaBean.getRet() == 0) {
                // The SMS request needs the phone number, so without one only a toast is shown.
                if (null == userInfo || TextUtils.isEmpty(userInfo.getPhone())) {
                    ToastUtils.showToast("网络错误，请稍后再试");
                    return;
                }
                if (isActivityAlive()) {
                    // Sends the fixed sceneType 1, the ticket and randstr taken from the captcha
                    // result, and the user's phone.
                    mPresenter.sendVerifyCode(sceneType, "YOUR_CAPTCHA_APP_ID", tCaptchaBean.getTicket(), tCaptchaBean.getRandstr(), userInfo.getPhone());
                }
            } else if (tCaptchaBean.getRet() == -1001) {
                ToastUtils.showToast("网络错误，请稍后再试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //60秒倒计时
    private void startCountdown() {
        // interval emits 0, 1, 2 and so on, and take(61) stops after 60. remainCount = 60 - aLong
        // shows 60 at tick 0 and 1 at tick 59, and at tick 60 the label is restored and the button
        // re-enabled, so the button stays locked for 60 seconds.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS) // 1s 间隔，共 61 次
                .take(61)
                .observeOn(AndroidSchedulers.mainThread()) // 接下来操作在 UI 线程
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(aLong -> {
                    // Ticks that arrive while the activity is finishing leave the views untouched.
                    if (isFinishing()) {
                        return;
                    }
                    int remainCount = (int) (60 - aLong);
                    if (remainCount > 0) {
                        tvCode.setText("重新发送(" + remainCount + ")");
                        tvCode.setEnabled(false);
                    } else {
                        tvCode.setText(getResources().getString(R.string.txt_get_code));
                        tvCode.setEnabled(true);
                    }
                });
    }

    //校验新登录密码格式
    private boolean isValidPassword(String newPwd) {
        // Accepts 6 to 20 characters inclusive after trimming; "abcde" (5) is rejected and a
        // 20-character value is accepted.
        if (!TextUtils.isEmpty(newPwd) && newPwd.length() >= 6 && newPwd.length() <= 20) {
            return true;
        } else {
            ToastUtils.showToast("登录密码格式不正确");
            return false;
        }
    }

    //校验前后两次输入的新登录密码是否一致
    private boolean isPasswordMatch(String newPwd, String confirmPwd) {
        // A confirmation outside 6–20 characters is reported as a mismatch before comparing;
        // equality is exact and case-sensitive, so "Abcdef" and "abcdef" do not match.
        if (TextUtils.isEmpty(confirmPwd) || confirmPwd.length() < 6 || confirmPwd.length() > 20) {
            ToastUtils.showToast("两次登录密码不一致");
            return false;
        } else if (newPwd.equals(confirmPwd)) {
            return true;
        } else {
            ToastUtils.showToast("两次登录密码不一致");
            return false;
        }
    }
}
