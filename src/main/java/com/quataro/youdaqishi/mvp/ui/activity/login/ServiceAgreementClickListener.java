package com.quataro.youdaqishi.mvp.ui.activity.login;

import android.os.Bundle;
import android.view.View;

import b.a.a.a.b.a_2;

import com.quataro.youdaqishi.app.utils.ClickSpanUtils;

/**
 * Reacts only to clicks on the agreement TextView. Position 0 opens the privacy page in the
 * webview route; other positions do nothing.
 */
class ServiceAgreementClickListener implements ClickSpanUtils.ClickSpanListener {

    final LoginActivity activity;

    ServiceAgreementClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkClick(View widget, int position) {
        if (widget.getId() == activity.tvServiceAgreement.getId()) {
            switch (position) {
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putString("Key_webview_url", "https://res.example/h5/service_privacy.html");
                    a_2 postcard = b.a.a.a.c.a_2.b().a("/app/squrabmainarouter/webview");
                    postcard.a(bundle);
                    postcard.s();
                    break;
            }
        }
    }
}
