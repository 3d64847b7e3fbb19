package com.quataro.youdaqishi.app.utils.order;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quataro.youdaqishi.mvp.ui.widget.ConfirmDialog;

public class CallDialogUtil {
    /**
     * Shows a ConfirmDialog whose "呼叫" action runs DialClickListener, so anything after the first
     * hyphen in phoneNumber is dropped before dialling.
     */
    public static void showCallDialog(Context context, String phoneTitle, String tips, String phoneNumber) {
        String text;
        String confirms;
        int confirmColor = ContextCompat.getColor(context, 2131034148);
        View.OnClickListener clickListener;
        int cancelColor = ContextCompat.getColor(context, 2131034157);
        text = "呼叫";
        clickListener = new DialClickListener(phoneNumber, context);
        confirms = context.getResources().getString(2131623987);
        ConfirmDialog.create(context, phoneTitle, tips,
                text, confirmColor, clickListener, confirms, cancelColor,
                null, true, true, false).show();
    }
}
