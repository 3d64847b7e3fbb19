/*
 * Dialog button handler built with a MainPresenter. It reaches through the presenter's view to its
 * context object and calls openAppSettings there.
 */
package com.quataro.youdaqishi.mvp.presenter;

import android.content.DialogInterface;


/**
 * Every button confirms: the button index is ignored and the host opens this app's settings page.
 */
class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    final MainPresenter presenter;

    OpenAppSettingsClickListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        presenter.mRootView.getContext().openAppSettings();
    }
}
