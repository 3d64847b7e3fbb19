package com.quataro.youdaqishi.mvp.presenter;

import android.content.DialogInterface;

import com.quataro.youdaqishi.contract.MainView;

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
        MainView view = presenter.mRootView;
        view.getContext().openAppSettings();
    }
}
