/*
 * Forwards each verification result from the captcha SDK, unchanged, to
 * LoginActivity.handleCaptchaResult, which decides whether to request the SMS code.
 */
package com.quataro.youdaqishi.mvp.ui.activity.login;

import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONObject;

class CaptchaCallback implements TCaptchaVerifyListener {

    final LoginActivity activity;

    CaptchaCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerifyCallback(JSONObject ticketInfo) {
        activity.handleCaptchaResult(ticketInfo);
    }
}
