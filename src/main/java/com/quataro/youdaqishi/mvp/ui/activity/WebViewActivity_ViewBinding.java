/*
 * Connects WebViewActivity's annotated fields and toolbar click to views found in a source view
 * hierarchy, and undoes that in unbind. The constructor assigns each required view, failing on a
 * missing one, and registers a click listener on the back area. unbind must run once: it clears
 * the fields and that listener so the activity is not held through them.
 */
package com.quataro.youdaqishi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View clickedView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    // The back area is looked up once and kept in clickedView, so unbind can remove the same
    // listener it registered here.
    View view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
    target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
    clickedView = view;
    view.setOnClickListener(new WebViewBackClickListener(this, target));
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivToolbarLeft = null;
    target.flToolbarLeft = null;
    target.mWebview = null;

    // Removing the listener drops the last reference from the view to this binding and the
    // activity.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
