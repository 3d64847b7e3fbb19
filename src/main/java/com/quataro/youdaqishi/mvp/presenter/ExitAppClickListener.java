/*
 * Button handler for a MainPresenter dialog. Its effect is fixed once, at construction, by the
 * cancelable flag.
 */
package com.quataro.youdaqishi.mvp.presenter;

import android.content.DialogInterface;

import com.jess.arms.utils.ArmsUtils;

/**
 * A click calls ArmsUtils.exitApp() only when built as cancelable. Otherwise the click does nothing here.
 */
class ExitAppClickListener implements DialogInterface.OnClickListener {
    final MainPresenter presenter;
    final boolean cancelable;

    ExitAppClickListener(MainPresenter mainPresenter, boolean isCancelable) {
        presenter = mainPresenter;
        cancelable = isCancelable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index in which is never checked, so every button behaves the same.
        if (cancelable) {
            ArmsUtils.exitApp();
        }
    }
}
