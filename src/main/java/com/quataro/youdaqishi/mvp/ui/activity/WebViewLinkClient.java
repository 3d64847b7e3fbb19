/*
 * Keeps navigation inside the same WebView: every requested URL is loaded in that view and
 * reported as handled.
 */
package com.quataro.youdaqishi.mvp.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewLinkClient extends WebViewClient {
  final WebViewActivity activity;

  WebViewLinkClient(WebViewActivity activity) {
    super();
    this.activity = activity;
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
  }
}
