package com.quataro.youdaqishi.mvp.presenter;

import android.content.DialogInterface;


/**
 * Every button confirms: the button index is ignored and the host opens this app's settings page.
 */
class DialogClickListener implements DialogInterface.OnClickListener {
    final MainPresenter presenter;

    DialogClickListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        presenter.mRootView.getContext().openAppSettings();
    }
}
