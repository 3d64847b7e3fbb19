/*
 * Runs the phone login screen, which switches between an SMS-code mode and a password mode. A code
 * request goes in order: the code button checks the phone and opens a captcha dialog,
 * CaptchaCallback passes the result to handleCaptchaResult, and the presenter sends the request.
 * Its reply reaches showResult, which locks the phone field and starts a countdown on the button.
 * Submitting checks the fields of the current mode and calls loginByPhone. That reply reaches
 * showToken, which saves the phone and token and routes to the main screen.
 */
package com.quataro.youdaqishi.mvp.ui.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.RxLifecycleUtils;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.TCaptchaBean;
import com.quataro.youdaqishi.app.data.entity.login.TokenBean;
import com.quataro.youdaqishi.app.utils.ClickSpanUtils;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.SpHelper;
import com.quataro.youdaqishi.app.utils.ToastUtils;
import com.quataro.youdaqishi.app.utils.response.ResponseUtils;
import com.quataro.youdaqishi.contract.LoginView;
import com.quataro.youdaqishi.di.component.DaggerLoginComponent;
import com.quataro.youdaqishi.di.module.LoginModule;
import com.quataro.youdaqishi.mvp.presenter.LoginPresenter;
import com.quataro.youdaqishi.mvp.ui.widget.WaterContainer;
import com.quataro.youdaqishi.mvp.ui.widget.WaterUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squrabloginarouter/login")
public class LoginActivity extends BaseSupportActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.checkbox_pwd)
    CheckBox checkboxPwd;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_sms_tip)
    TextView tvSmsTip;
    @BindView(R.id.tv_serviceAgreement)
    TextView tvServiceAgreement;
    @BindView(R.id.watercontainer)
    WaterContainer watercontainer;

    /**
     * Trimmed number last read from etPhone; showToken saves whatever is here, which is the number
     * from the latest submit.
     */
    private String phone;
    /**
     * Sent unchanged as the first argument of every sendVerifyCode call.
     */
    private int sceneType = 3;
    private String code;
    private String password;

    /**
     * At most one dialog is kept: the code button dismisses the previous one before making a new
     * one. Null before the first request.
     */
    private TCaptchaDialog captchaDialog;

    private int loginType = 2;//1：密码登录、2：短信登录

    /**
     * Both listeners are made once and reused by every captcha dialog.
     */
    private DialogInterface.OnCancelListener cancelListener = new CaptchaCancelListener(this);

    private TCaptchaVerifyListener captchaListener = new CaptchaCallback(this);

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Asks the app manager to finish its tracked activities, with LoginActivity.class passed
        // as the class to keep.
        com.jess.arms.integration.AppManager.getAppManager().killAll(LoginActivity.class);
        // Prefills the number saved by the last successful login and puts the cursor after it; the
        // empty default fills nothing.
        phone = SpHelper.getInstance().getString("com.quataro.youdaqishi.ACCESS_LAST_USER", "");
        if (phone != null && !"".equals(phone)) {
            etPhone.setText(phone);
            etPhone.setSelection(etPhone.getText().length());
        }
        // Changing the input type can reset the cursor, so both branches end by moving it back to
        // the end of the text.
        checkboxPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            etPwd.setSelection(etPwd.getText().length());
        });

        // 7 is the index of the opening bracket and 22 the text's length, so the bracketed title
        // is the clickable span; rewording the text means updating both numbers. Clicks go to
        // ServiceAgreementClickListener.
        ClickSpanUtils.setClickSpan(activity, tvServiceAgreement, false, 0,
                "登录即表示同意《示例应用用户协议与隐私政策》", 7, 22, new ServiceAgreementClickListener(this));
        // Widths and gaps derive from 70dp and 10dp: at density 3.0 the three calls get 210px with
        // a 30px gap, 840px with 60px, and 940px with 30px, since the 100 is added in raw pixels
        // after conversion.
        int width1 = (int) com.jess.arms.utils.DeviceUtils.dpToPixel(this, 70f);
        int space = (int) com.jess.arms.utils.DeviceUtils.dpToPixel(this, 10f);
        WaterUtils.addWater(this, watercontainer, 1, width1, space);
        WaterUtils.addWater(this, watercontainer, 2, width1 * 4, space * 2);
        WaterUtils.addWater(this, watercontainer, 3, 100 + width1 * 4, space);
        switchLoginType(2);

    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 102 is the request code the forgot-password case passes to navigation. On RESULT_OK the
        // screen returns to SMS mode; other results return before the super call.
        if (requestCode == 102) {
            if (resultCode != RESULT_OK) {
                return;
            }
            switchLoginType(2);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the phone field on resume unless a countdown started by showResult is still
        // running (the code button is disabled until it ends).
        CommonUtils.setEditEnabled(etPhone, tvCode.isEnabled());
    }

    @Override
    public void showToken(BaseResponse<TokenBean> response) {
        // A successful reply must carry data, since its token is read directly.
        if (ResponseUtils.isSuccess(response)) {
            // This number is what initData prefills next time. The token is what SplashActivity checks
            // to skip the login screen.
            SpHelper.getInstance().putString("com.quataro.youdaqishi.ACCESS_LAST_USER", phone);
            SpHelper.getInstance().putString("com.quataro.youdaqishi.ACCESS_TOKEN", response.getData().getToken());

            ARouter.getInstance().build("/app/squrabrebuildmainarouter/rebuildmain")
                    .navigation(activity, new LoginRouteCallback(this));
        } else {
            ResponseUtils.showErrorToast(response, true,
                    "网络错误，请稍后再试");
        }
    }

    @Override
    public void showResult(BaseResponse response) {
        // Locking the phone keeps it equal to the number the code went to until the countdown
        // re-enables it.
        if (ResponseUtils.isSuccess(response)) {
            CommonUtils.setEditEnabled(etPhone, false);
            startCountdown();
        } else {
            ResponseUtils.showErrorToast(response, true, "网络错误，请稍后再试");
        }
    }

    /**
     * Every case first drops clicks that CommonUtils.isDoubleClick reports as repeats.
     */
    @OnClick({R.id.tv_login_type, R.id.tv_code, R.id.btn_submit, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_type:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                switchLoginType(loginType == 2 ? 1 : 2);
                break;
            case R.id.tv_code:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                if (captchaDialog != null) {
                    captchaDialog.dismiss();
                }
                phone = etPhone.getText().toString().trim();
                if (phone == null || "".equals(phone)) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }
                // Only the trimmed length is checked: 13800000000 passes with 11 characters, while
                // a 10-character entry is rejected before any captcha is shown.
                if (phone.length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }
                // The verify result reaches handleCaptchaResult through captchaListener; the same
                // app id string is sent again with the ticket there.
                captchaDialog = new TCaptchaDialog(activity, true, cancelListener,
                        "YOUR_CAPTCHA_APP_ID", captchaListener,
                        null);
                captchaDialog.show();
                break;
            case R.id.btn_submit:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                submit();
                break;
            case R.id.tv_forget_pwd:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                // The number is forwarded only with exactly 11 characters; otherwise the bundle
                // stays empty.
                String enteredPhone = etPhone.getText().toString().trim();
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(enteredPhone) && enteredPhone.length() == 11) {
                    bundle.putString("Key_Phone_number", enteredPhone);
                }
                com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build("/app/squrabloginarouter/forgetloginpassword");
                postcard.with(bundle);
                postcard.navigation(this, 102);
                break;
        }
    }

    /**
     * Called by CaptchaCallback with the SDK's JSON result. ret 0 goes on to the code request,
     * -1001 shows a network-error toast, and any other ret does nothing. An exception, such as one
     * from building TCaptchaBean, is printed and otherwise swallowed.
     */
    void handleCaptchaResult(JSONObject ticketInfo) {
        try {
            TCaptchaBean tCaptchaBean = new TCaptchaBean(ticketInfo);
            if (tCaptchaBean.getRet() == 0) {
                //验证码验证成功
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
                    // The captcha ticket and random string go with the phone; the reply arrives in
                    // showResult.
                    mPresenter.sendVerifyCode(sceneType, "YOUR_CAPTCHA_APP_ID",
                            tCaptchaBean.getTicket(), tCaptchaBean.getRandstr(), phone);
                }
            } else if (tCaptchaBean.getRet() == (-1001)) {
                ToastUtils.showToast("网络错误，请稍后再试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Values other than 1 or 2 change nothing. The toggle label gets login_passwd in SMS mode and
     * login_sms in password mode.
     */
    private void switchLoginType(int type) {
        if (type == 2) {
            loginType = 2;
            llCode.setVisibility(View.VISIBLE);
            llPwd.setVisibility(View.GONE);
            tvForgetPwd.setVisibility(View.GONE);
            tvSmsTip.setVisibility(View.VISIBLE);
            tvLoginType.setText(getResources().getString(R.string.login_passwd));
        } else if (type == 1) {
            loginType = 1;
            llCode.setVisibility(View.GONE);
            llPwd.setVisibility(View.VISIBLE);
            tvForgetPwd.setVisibility(View.VISIBLE);
            tvSmsTip.setVisibility(View.GONE);
            tvLoginType.setText(getResources().getString(R.string.login_sms));
        }
    }

    /**
     * Checks the phone, then the credential of the current loginType, and calls loginByPhone with
     * an empty string in the unused credential's slot; a failed check shows a toast and sends
     * nothing.
     */
    private void submit() {
        phone = etPhone.getText().toString().trim();
        if (phone == null || "".equals(phone)) {
            ToastUtils.showToast("请输入手机号码");
            return;
        }
        if (phone.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }
        if (loginType == 1) {
            password = etPwd.getText().toString().trim();
            if (password == null || "".equals(password)) {
                ToastUtils.showToast("请输入登录密码");
                return;
            }
            // isPasswordValid shows its own message; for example 12345 fails for having 5
            // characters.
            if (!isPasswordValid(password)) {
                return;
            }
            if (isActivityAlive()) {
                mPresenter.loginByPhone(loginType, "", password, phone);
            }
        } else if (loginType == 2) {
            code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast("请输入短信验证码");
                return;
            }
            // The code must be exactly 6 characters after trimming.
            if (code.length() != 6) {
                ToastUtils.showToast("请输入正确的短信验证码");
                return;
            }
            if (isActivityAlive()) {
                mPresenter.loginByPhone(loginType, code, "", phone);
            }
        }

    }

    /**
     * Accepts lengths 6 through 20 inclusive; null, empty or any other length shows the same
     * format toast and returns false.
     */
    private boolean isPasswordValid(String password) {
        if (password == null || "".equals(password)) {
            ToastUtils.showToast("登录密码格式不正确");
            return false;
        } else if (password.length() < 6 || password.length() > 20) {
            ToastUtils.showToast("登录密码格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Ticks 0 through 60 arrive one second apart, the first at once, so time counts 60 down to 1
     * with the button disabled. The last tick, about 60 seconds in, gives 0, restores the button
     * text and unlocks the phone. The subscription ends with the activity lifecycle, and
     * isFinishing skips updates while closing.
     */
    private void startCountdown() {
        Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                .take(61L)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(aLong -> {
                    if (!isFinishing()) {
                        int time = (int) (60 - aLong);
                        if (time > 0) {
                            tvCode.setText(time + "秒后重新获取");
                            tvCode.setEnabled(false);
                        } else {
                            tvCode.setText(getResources().getString(R.string.get_verify_code));
                            tvCode.setEnabled(true);
                            CommonUtils.setEditEnabled(etPhone, true);
                        }
                    }
                });
    }

    /**
     * Both loading hooks are empty, so presenter requests show no indicator on this screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {
    }

    /**
     * Empty and without a super call, so the base class's back handling does not run on this
     * screen.
     */
    @Override
    public void onBackPressedSupport() {

    }
}
