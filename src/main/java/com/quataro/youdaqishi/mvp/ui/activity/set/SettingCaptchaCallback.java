package com.quataro.youdaqishi.mvp.ui.activity.set;

import com.tencent.captchasdk.d_2;

import org.json.JSONObject;

class SettingCaptchaCallback implements d_2 {
  final LoginPwdActivity_Setting setting;

   SettingCaptchaCallback(LoginPwdActivity_Setting setting) {
      this.setting = setting;
  }

  /**
   * Hands the captcha result JSON directly to the settings screen for handling.
   */
  @Override
  public void a(JSONObject jSONObject) {
     this.setting.handleCaptchaResult(jSONObject);
  }
}
