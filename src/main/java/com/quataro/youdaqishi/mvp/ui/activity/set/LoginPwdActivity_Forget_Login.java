/*
 * Runs a screen that resets the login password from a phone number, an SMS code and a new
 * password. Tapping the code button checks the phone field and opens a captcha dialog. A passed
 * captcha goes through handleCaptchaResult to the presenter's sendVerifyCode, and showResult then
 * locks the phone field and starts a 60-second resend countdown. The submit button checks phone,
 * code and password before calling resetPassword, whose answer arrives in showError, which closes
 * the screen on success. The phone, code and password fields hold the inputs as last read and
 * trimmed.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.di.component.AppComponent;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.TCaptchaBean;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.ToastUtils;
import com.quataro.youdaqishi.app.utils.response.ResponseUtils;
import com.quataro.youdaqishi.contract.ResultView;
import com.quataro.youdaqishi.di.component.DaggerLoginPwdForgetComponent;
import com.quataro.youdaqishi.di.module.LoginPwdModule;
import com.quataro.youdaqishi.mvp.presenter.LoginPwdPresenter;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.quataro.youdaqishi.mvp.ui.widget.ImageToast;
import com.quataro.youdaqishi.mvp.ui.widget.WaterContainer;
import com.quataro.youdaqishi.mvp.ui.widget.WaterUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.zhy.autolayout.AutoFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Reachable through ARouter at this path; a caller may pass Key_Phone_number in the extras to
 * pre-fill the phone field.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squrabloginarouter/forgetloginpassword")
public class LoginPwdActivity_Forget_Login extends BaseSupportActivity<LoginPwdPresenter> implements ResultView {
    /**
     * Each bound field is set by the matching ViewBinding class and is null before binding and
     * again after unbind.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.checkbox_pwd)
    CheckBox checkboxPwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.watercontainer)
    WaterContainer watercontainer;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.tv_login_code)
    TextView tv_login_code;
    @BindView(R.id.tv_login_pwd)
    TextView tv_login_pwd;

    /**
     * Reread from the input on every code request, captcha result and submit, so it always matches
     * the field at the last check.
     */
    private String phone;

    /**
     * Passed unchanged to sendVerifyCode when the SMS code is requested; nothing here changes it.
     */
    private int sceneType = 1;

    /**
     * Kept so a new code request can dismiss the dialog that was opened before it.
     */
    private TCaptchaDialog captchaDialog;

    /**
     * Read at submit time and passed to resetPassword together with phone.
     */
    private String code;
    private String password;
    /**
     * Both listeners are built once with this activity and passed to every captcha dialog the
     * screen opens.
     */
    private DialogInterface.OnCancelListener onCancelListener = new ForgetLoginCancelListener(this);
    private TCaptchaVerifyListener captchaListener = new ForgetLoginCaptchaCallback(this);


    /**
     * 倒计时
     */
    private void startCountdown() {
        // Emits ticks 0 to 60 one second apart, the first one at once, so take(61) spans 60
        // seconds; the lifecycle binding stops the stream with the screen.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .take(61)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe((aLong) -> {
                    // The subscription ends when the screen is destroyed; ticks that arrive while
                    // it is finishing must not touch its views.
                    if (isFinishing()) {
                        return;
                    }
                    // Tick 0 gives 60 and disables the button, tick 59 gives 1, and tick 60 gives
                    // 0, which restores the resend text, re-enables the button and unlocks the
                    // phone field.
                    int remainCount = (int) (60 - aLong);
                    if (remainCount > 0) {
                        tvCode.setText("重新发送(" + remainCount + ")");
                        tvCode.setEnabled(false);
                    } else {
                        tvCode.setText(getResources().getString(R.string.regain));
                        tvCode.setEnabled(true);
                        CommonUtils.setEditEnabled(etPhone, true);
                    }
                });
    }


    /**
     * Handles every bound click; each branch first drops taps that isDoubleClick reports as
     * repeats.
     */
    @OnClick({R.id.fl_toolbar_left, R.id.tv_code, R.id.btn_submit, R.id.tv_login_code, R.id.tv_login_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_toolbar_left:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                //返回,销毁当前界面
                finish();
                break;
            case R.id.tv_code:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                // Dismisses any earlier dialog so only the new one stays open.
                if (captchaDialog != null) {
                    captchaDialog.dismiss();
                }
                phone = etPhone.getText().toString().trim();
                if (phone == null || "".equals(phone)) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }
                // Only the length is checked, exactly 11 characters, with no test that they are
                // digits.
                if (phone.length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }
                // The phone is checked again when the captcha result arrives, since the field can
                // change while the dialog is open.
                captchaDialog = new TCaptchaDialog(activity,
                        true, onCancelListener, "YOUR_CAPTCHA_APP_ID", captchaListener, null);
                captchaDialog.show();
                break;
            case R.id.btn_submit:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }
                // The SMS code must be exactly 6 characters long.
                code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入短信验证码");
                    return;
                }
                if (code.length() != 6) {
                    ToastUtils.showToast("请输入正确的短信验证码");
                    return;
                }
                password = etPwd.getText().toString().trim();
                // checkPasswordFormat shows its own toast when it fails, so this branch just
                // stops.
                if (!checkPasswordFormat(password)) {
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("请输入新登录密码");
                    return;
                }
                // The request goes out only while isActivityAlive reports true, and its answer
                // comes back through showError.
                if (isActivityAlive()) {
                    mPresenter.resetPassword(phone, code, password);
                }
                break;
            case R.id.tv_login_code:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                // Returns RESULT_OK with Key_Login_type set to 1 so the calling screen can tell
                // which choice was made, then closes.
                Bundle bundle = new Bundle();
                bundle.putInt("Key_Login_type", 1);
                Intent mIntent = new Intent();
                mIntent.putExtras(bundle);
                activity.setResult(RESULT_OK, mIntent);
                activity.finish();
                break;
            case R.id.tv_login_pwd:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                // Closes without setting a result, so the caller gets the default RESULT_CANCELED.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume makes the phone field editable again unless a countdown is still running
        // (the code button is disabled until it ends).
        CommonUtils.setEditEnabled(etPhone, tvCode.isEnabled());
    }

    /**
     * Accepts 6 to 20 characters; an empty value fails as well, and every failure shows the same
     * format toast.
     */
    private boolean checkPasswordFormat(String newPwd) {
        if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6 || newPwd.length() > 20) {
            ToastUtils.showToast("登录密码格式不正确");
            return false;
        }
        return true;
    }

    /**
     * 处理验证码返回的结果 {@link TCaptchaDialog}
     */
    void handleCaptchaResult(JSONObject ticket) {
        try {
            TCaptchaBean captcha = new TCaptchaBean(ticket);
            if (captcha.getRet() == 0) {
                // Rereads and rechecks the phone, because it may have been edited while the
                // captcha was open.
                phone = etPhone.getText().toString().trim();
                if (phone == null || "".equals(phone)) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }
                if (isActivityAlive()) {
                    mPresenter.sendVerifyCode(sceneType, "YOUR_CAPTCHA_APP_ID", captcha.getTicket(),
                            captcha.getRandstr(), phone);
                }
            } else if (captcha.getRet() == -1001) {
                ToastUtils.showToast("网络错误，请稍后再试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示发送结果
     */
    @Override
    public void showResult(BaseResponse response) {
        if (ResponseUtils.isSuccess(response)) {
            CommonUtils.setEditEnabled(etPhone, false);
            //倒计时
            startCountdown();
        } else {
            ResponseUtils.showErrorToast(response, true, "网络错误，请稍后再试");
        }
    }

    /**
     * 显示重置密码结果
     */
    @Override
    public void showError(BaseResponse response) {
        btnSubmit.setEnabled(true);
        if (ResponseUtils.isSuccess(response)) {
            ImageToast.show(activity,
                    getResources().getString(R.string.ToukenIn_success),
                    getResources().getDrawable(R.drawable.gantanhao), Toast.LENGTH_SHORT);
            finish();
        } else {
            ResponseUtils.showErrorToast(response, true, "网络错误，请稍后再试");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        llToolbar.setElevation(0);
        ivToolbarLeft.setImageResource(R.drawable.ic_titlebar_left_back);

        Intent mIntent = getIntent();
        // Only fills the field when the caller passed a phone number; otherwise it stays as the
        // layout left it.
        if (mIntent.hasExtra("Key_Phone_number")) {
            Bundle bundle = mIntent.getExtras();
            String phone = bundle.getString("Key_Phone_number");
            etPhone.setText(phone);
        }
        //密码可见/不可见
        checkboxPwd.setOnCheckedChangeListener(new PasswordVisibilityListener(this));

        //设置漂浮水滴
        int width = (int) DeviceUtils.dpToPixel(this, 70f);
        int height = (int) DeviceUtils.dpToPixel(this, 10f);
        WaterUtils.addWater(this, watercontainer, 1, width, height);
        WaterUtils.addWater(this, watercontainer, 2, 4 * width, 2 * height);
        WaterUtils.addWater(this, watercontainer, 3, 4 * width + 100, height);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_loginpwd_forget;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginPwdForgetComponent
                .builder()
                .appComponent(appComponent)
                .loginPwdForgetModule(new LoginPwdModule(this))
                .build()
                .inject(this);
    }

    /**
     * Neither loading state shows anything on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
