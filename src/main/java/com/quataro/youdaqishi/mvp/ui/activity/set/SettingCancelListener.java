/*
 * Dialog cancel listener holding a LoginPwdActivity_Setting; its onCancel body is empty, so a
 * cancel causes no action here.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.content.DialogInterface;

class SettingCancelListener implements DialogInterface.OnCancelListener {
  final LoginPwdActivity_Setting setting;

  SettingCancelListener(LoginPwdActivity_Setting setting) {
    this.setting = setting;
  }

  @Override
  public void onCancel(DialogInterface dialog) {

  }
}
