/*
 * Receives the captcha SDK's verify callback and hands the result JSON, unchanged, to
 * handleCaptchaResult on the stored LoginPwdActivity_Forgot.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONObject;

class ForgotCaptchaListener implements TCaptchaVerifyListener {
  final LoginPwdActivity_Forgot forgot;

  ForgotCaptchaListener(LoginPwdActivity_Forgot forgot) {
    this.forgot = forgot;
  }

  @Override
  public void onVerifyCallback(JSONObject result) {
    forgot.handleCaptchaResult(result);
  }
}
