/*
 * Handles clicks on the agreement span in LoginActivity by opening the webview route, with the
 * agreement page address put in a bundle.
 */
package com.quataro.youdaqishi.mvp.ui.activity.login;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import com.quataro.youdaqishi.app.utils.ClickSpanUtils;

class ServiceAgreementClickListener implements ClickSpanUtils.ClickSpanListener {

    final LoginActivity activity;

    ServiceAgreementClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkClick(View widget, int position) {
        // Only clicks from the agreement TextView at span position 0 navigate; other widgets or
        // positions do nothing.
        if (widget.getId() == activity.tvServiceAgreement.getId()) {
            switch (position) {
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putString("Key_webview_url", "https://res.example/h5/service_privacy.html");
                    Postcard postcard = ARouter.getInstance().build("/app/squrabmainarouter/webview");
                    postcard.with(bundle);
                    postcard.navigation();
                    break;
            }
        }
    }
}
