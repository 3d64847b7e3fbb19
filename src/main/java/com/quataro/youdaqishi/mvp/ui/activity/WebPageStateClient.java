/*
 * Attaches page start and finish callbacks to a WebView for WebViewActivity, but both overrides
 * are empty, so neither callback changes the page or the activity.
 */
package com.quataro.youdaqishi.mvp.ui.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageStateClient extends WebViewClient {
    final WebViewActivity activity;

    WebPageStateClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }
}
