/*
 * Builds and shows a confirm dialog through ConfirmDialog.create whose confirm button, labelled
 * with the call text, hands the phone number to DialClickListener, which opens the dialer.
 */
package com.quataro.youdaqishi.app.utils.order;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.quataro.youdaqishi.mvp.ui.widget.ConfirmDialog;

public class CallDialogUtil {
    public static void showCallDialog(Context context, String phoneTitle, String tips, String phoneNumber) {
        ConfirmDialog.create(context, phoneTitle, tips,
                "呼叫", ContextCompat.getColor(context, 2131034148), new DialClickListener(phoneNumber, context),
                context.getResources().getString(2131623987), ContextCompat.getColor(context, 2131034157),
                null, true, true, false).show();
    }
}
