/*
 * One static Dialog shared across the app, through which both showLoading and dismissLoading go,
 * so at most one loading dialog is tracked.
 */
package com.quataro.youdaqishi.app.utils;

import android.app.Dialog;
import android.content.Context;

import com.quataro.youdaqishi.mvp.ui.widget.dialog.ProgressDialog;

/**
 * Holds the app-wide loading dialog. Request results dismiss it whether or not one is showing.
 */
public class DialogUtils {

    private static Dialog loadingDialog;

    /**
     * Shows the loading dialog over the given screen, replacing one that is still open.
     */
    public static void showLoading(Context context) {
        dismissLoading();
        // The context must be a screen. A dialog needs an activity window token, and showing it on
        // an application context throws.
        loadingDialog = new ProgressDialog(context, null);
        loadingDialog.show();
    }

    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so the static field does not keep the
        // screen that created it.
        loadingDialog = null;
    }
}
