package com.quataro.youdaqishi.mvp.presenter;

import android.content.DialogInterface;

import com.jess.arms.c.a_2;

/**
 * Cancelling the dialog always calls a_2.a().
 */
class ExitAppCancelListener implements DialogInterface.OnCancelListener {
    final MainPresenter presenter;

    ExitAppCancelListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        a_2.a();
    }
}
