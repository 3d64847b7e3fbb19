/*
 * Wraps IndeterminateProgressBar in a dialog with an optional message; show starts the bar and
 * hide stops it.
 */
package com.quataro.youdaqishi.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.R;
import android.util.Log;
import android.widget.TextView;

public class ProgressDialog extends Dialog {

    Context context;
    private IndeterminateProgressBar progressBar;
    private TextView messageView;
    private String message;

    public ProgressDialog(Context context, String message) {
        super(context, 2131689482);
        this.context = context;
        this.message = message;
    }

    @Override
    public void dismiss() {
        // Dismissing detaches the content, and the bar then stops itself in onDetachedFromWindow.
        super.dismiss();
    }

    @Override
    public void hide() {
        if (progressBar != null) {
            progressBar.stop();
        }
        super.hide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427476);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // On the first show, onCreate runs inside super.show, so progressBar is still null in
        // show; the bar instead starts itself when it is attached.
        progressBar = findViewById(2131231012);
        // The message view id comes from the design support library's R, not the app's.
        messageView = findViewById(R.id.message);
        if (message != null) {
            messageView.setText(message);
        }
        Log.e("ProgressDialog","onCreate");
    }

    @Override
    public void show() {
        if (progressBar != null) {
            progressBar.start();
        }
        super.show();
    }
}
