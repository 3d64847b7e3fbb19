/*
 * Receives the captcha SDK's verification result as a JSON object and passes it to
 * LoginPwdActivity_Setting.handleCaptchaResult for processing.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONObject;

class SettingCaptchaCallback implements TCaptchaVerifyListener {
  final LoginPwdActivity_Setting setting;

   SettingCaptchaCallback(LoginPwdActivity_Setting setting) {
      this.setting = setting;
  }

  @Override
  public void onVerifyCallback(JSONObject jSONObject) {
     this.setting.handleCaptchaResult(jSONObject);
  }
}
