/*
 * Cancel listener holding a LoginPwdActivity_Forgot; onCancel is empty, so cancelling the dialog
 * triggers nothing beyond the platform's own dismissal.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.content.DialogInterface;

class ForgotCancelListener implements DialogInterface.OnCancelListener {
  final LoginPwdActivity_Forgot forgot;

  ForgotCancelListener(LoginPwdActivity_Forgot forgot) {
    this.forgot = forgot;
  }

  @Override
  public void onCancel(DialogInterface dialog) {

  }
}
