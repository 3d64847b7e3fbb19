/*
 * View click listener built with a MainPresenter. It opens the system notification settings for
 * the view's context through SettingsUtils.
 */
package com.quataro.youdaqishi.mvp.presenter;

import android.view.View;

import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.SettingsUtils;

class OpenNotificationSettingsClickListener implements View.OnClickListener {
    final MainPresenter presenter;

    OpenNotificationSettingsClickListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Taps that CommonUtils reports as double clicks are ignored, so settings open at most
        // once per quick tap pair.
        if (CommonUtils.isDoubleClick()) {
            return;
        }
        // The context is fetched from mRootView at tap time, not stored, so the listener keeps
        // only the presenter.
        SettingsUtils.openNotificationSettings(presenter.mRootView.getContext());
    }
}
