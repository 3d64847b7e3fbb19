/*
 * Click handler for an item inside a dialog shown on ApplyRiderActivity. Repeat taps flagged by
 * CommonUtils.isDoubleClick are dropped before anything else happens.
 */
package com.quataro.youdaqishi.mvp.ui.activity.applyrider;

import android.app.Dialog;
import android.view.View;

import com.quataro.youdaqishi.app.utils.CommonUtils;

/**
 * Closes the dialog, then opens picChooser.
 */
class TakePhotoClickListener implements View.OnClickListener {

    final ApplyRiderActivity activity;
    final Dialog dialog;
    /**
     * dialog may be null; onClick tests it before dismissing.
     */
    TakePhotoClickListener(ApplyRiderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isDoubleClick())
            return;
        // Dismissal is skipped if the activity is finishing or the dialog is null, but the chooser
        // still opens in either case.
        if (!activity.isFinishing() && dialog != null) {
            dialog.dismiss();
        }
        activity.picChooser.open();
    }
}
