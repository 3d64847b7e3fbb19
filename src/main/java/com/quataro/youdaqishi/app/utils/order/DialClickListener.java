/*
 * Click handler that opens the system dialer prefilled with a phone number, dropping everything
 * from the first hyphen on; CallDialogUtil attaches it to the confirm button of its dialog.
 */
package com.quataro.youdaqishi.app.utils.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quataro.youdaqishi.app.utils.CommonUtils;

final class DialClickListener implements View.OnClickListener {
    final String phoneNumber;
    final Context context;

    DialClickListener(String phoneNumber, Context context) {
        this.phoneNumber = phoneNumber;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // When CommonUtils.isDoubleClick reports a repeat tap, the click is ignored and the dialer
        // is not opened again.
        if (CommonUtils.isDoubleClick()) {

            return;
        }
        String phone = phoneNumber;
        // Keeps only the text before the first hyphen, so 12345-678 dials tel:12345; a number with
        // no hyphen is used whole.
        if (phoneNumber.contains("-")) {
            int index = phoneNumber.indexOf("-");
            phone = phoneNumber.substring(0, index);
        }
        // ACTION_DIAL only fills in the dialer, so the user still has to press call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        context.startActivity(dialIntent);
    }
}
