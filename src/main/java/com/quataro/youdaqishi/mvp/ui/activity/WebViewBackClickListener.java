/*
 * ButterKnife debouncing listener that calls WebViewActivity.onViewClicked() with no argument, so
 * the activity does not learn which view was tapped.
 */
package com.quataro.youdaqishi.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewBackClickListener extends DebouncingOnClickListener {
  final WebViewActivity_ViewBinding binding;
  final WebViewActivity activity;

  WebViewBackClickListener(WebViewActivity_ViewBinding binding, WebViewActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.onViewClicked();
  }
}
