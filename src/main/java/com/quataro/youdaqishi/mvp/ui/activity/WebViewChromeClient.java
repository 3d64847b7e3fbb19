/*
 * Updates WebViewActivity's toolbar title from page titles the WebView reports; progress updates
 * are received but ignored.
 */
package com.quataro.youdaqishi.mvp.ui.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // A null or empty title falls back to the fixed text "示例应用", so the toolbar never shows
        // blank.
        if (TextUtils.isEmpty(title))
            activity.toolbarTitle.setText("示例应用");
        else
            activity.toolbarTitle.setText(title);
    }
}
