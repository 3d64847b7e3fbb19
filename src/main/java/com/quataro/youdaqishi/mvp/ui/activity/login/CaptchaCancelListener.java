/*
 * DialogInterface cancel callback that holds a LoginActivity. Only cancels reach it, meaning the
 * back key or an outside touch; button clicks do not.
 */
package com.quataro.youdaqishi.mvp.ui.activity.login;

import android.content.DialogInterface;

/**
 * Cancelling the captcha dialog does nothing, so the phone field and countdown stay as they were.
 */
class CaptchaCancelListener implements DialogInterface.OnCancelListener {
    final LoginActivity activity;

    CaptchaCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
