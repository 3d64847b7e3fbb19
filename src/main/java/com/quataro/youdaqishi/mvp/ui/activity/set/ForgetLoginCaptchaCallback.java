/*
 * Receives the captcha verification result as a JSONObject and hands it straight to the owning
 * LoginPwdActivity_Forget_Login through handleCaptchaResult, which decides what follows.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONObject;

class ForgetLoginCaptchaCallback implements TCaptchaVerifyListener {
    final LoginPwdActivity_Forget_Login activity;

    ForgetLoginCaptchaCallback(LoginPwdActivity_Forget_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onVerifyCallback(JSONObject jsonObject) {
        //腾讯防水墙验证码结果回调
        activity.handleCaptchaResult(jsonObject);
    }

}
