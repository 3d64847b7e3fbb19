/*
 * Dialog cancel hook built with a MainPresenter. DialogInterface reports the back key and outside
 * touches as cancels, when the dialog allows them; button clicks do not come here.
 */
package com.quataro.youdaqishi.mvp.presenter;

import android.content.DialogInterface;

import com.jess.arms.utils.ArmsUtils;

/**
 * Cancelling the dialog always calls ArmsUtils.exitApp().
 */
class ExitAppCancelListener implements DialogInterface.OnCancelListener {
    final MainPresenter presenter;

    ExitAppCancelListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ArmsUtils.exitApp();
    }
}
