/*
 * Dialog cancel listener that holds a LoginPwdActivity_Forget_Login instance; cancelling the
 * dialog runs no code here.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.content.DialogInterface;

class ForgetLoginCancelListener implements DialogInterface.OnCancelListener {
    final LoginPwdActivity_Forget_Login activity;

    ForgetLoginCancelListener(LoginPwdActivity_Forget_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        //关闭验证码回调
    }
}
