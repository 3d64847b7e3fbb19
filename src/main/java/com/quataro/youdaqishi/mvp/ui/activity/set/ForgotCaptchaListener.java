package com.quataro.youdaqishi.mvp.ui.activity.set;

import com.tencent.captchasdk.d_2;

import org.json.JSONObject;

/**
 * Passes the captcha JSON unchanged to handleCaptchaResult, which interprets it.
 */
class ForgotCaptchaListener implements d_2 {
  final LoginPwdActivity_Forgot forgot;

  ForgotCaptchaListener(LoginPwdActivity_Forgot forgot) {
    this.forgot = forgot;
  }

  @Override
  public void a(JSONObject result) {
    forgot.handleCaptchaResult(result);
  }
}
