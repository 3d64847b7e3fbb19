// Stand-in for the Tencent captcha SDK's dialog (not served; the real check needs its maker's
// cloud): a plain dialog whose "验证" button passes the captcha, answering the listener with a fresh
// {ret: 0, appid, ticket, randstr}, or with {ret: -1001, appid} when the device has no network (the
// check can't reach the maker's servers); cancelling it goes to the OnCancelListener.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class TCaptchaDialog extends Dialog {
    private final String appId;
    private final TCaptchaVerifyListener listener;

    /**
     * @param cancelable whether back and outside taps cancel the dialog
     * @param params     extra settings for the captcha page (unused here)
     */
    public TCaptchaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                          String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        this.appId = appId;
        this.listener = listener;
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("安全验证");
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView text = new TextView(getContext());
        text.setText("请完成安全验证");
        root.addView(text);
        LinearLayout buttons = new LinearLayout(getContext());
        Button verify = new Button(getContext());
        verify.setText("验证");
        verify.setOnClickListener(v -> verify());
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(v -> cancel());
        buttons.addView(verify);
        buttons.addView(cancel);
        root.addView(buttons);
        setContentView(root);
    }

    /** Passes the captcha: a new ticket and random string for each pass; without a network, ret -1001. */
    private void verify() {
        NetworkInfo network = ((ConnectivityManager) getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        JSONObject result = new JSONObject();
        try {
            result.put("ret", online ? 0 : -1001);
            result.put("appid", appId);
            if (online) result.put("ticket", UUID.randomUUID().toString().replace("-", ""));
            if (online) result.put("randstr", UUID.randomUUID().toString().substring(0, 8));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dismiss();
        if (listener != null) {
            listener.onVerifyCallback(result);
        }
    }
}
