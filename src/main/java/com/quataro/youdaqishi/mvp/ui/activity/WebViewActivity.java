/*
 * Shows a network URL, passed in the intent extra "Key_webview_url", in a WebView with a back
 * button and a page-derived title. initData checks the URL, adds a timestamp query parameter,
 * configures WebSettings, loads the page and installs the link, chrome and page-state clients.
 * Back navigation, from the toolbar button, the system back callback or the back key, first walks
 * the WebView history and only then leaves the activity. onDestroy empties, detaches and destroys
 * the WebView before the base class cleans up.
 */
package com.quataro.youdaqishi.mvp.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

/**
 *
 * *@Title: WebViewActivity
 * *@Package com.quataro.youdaqishi.mvp.ui.activity
 * *@Description: 网页浏览
 *
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squrabmainarouter/webview")
public class WebViewActivity extends BaseSupportActivity {

    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.webview)
    WebView mWebview;

    private WebSettings webSettings;
    private String url;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivToolbarLeft.setImageResource(R.drawable.ic_back_bold);
        webSettings = mWebview.getSettings();

        // Empty, missing or non-http(s) values end the activity before any WebView setting is
        // touched, so later code can assume a network URL.
        url = getIntent().getExtras().getString("Key_webview_url");
        // 校验网页链接合法性
        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            finish();
            return;
        } else {
            // 追加时间戳参数
            if (url.contains("?")) {
                url += "&m=" + System.currentTimeMillis();
            } else {
                url += "?m=" + System.currentTimeMillis();
            }
        }
        webSettings =  mWebview.getSettings();
        // setMixedContentMode exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);//https 页面不加载 http 内容
        }
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(false);
        //设置是否允许webview使用缩放的功能,不过webview中一般都是false
        webSettings.setBuiltInZoomControls(false);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持JS
        webSettings.setJavaScriptEnabled(true);
        //基础布局算法
        webSettings. setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        // Together with setLoadWithOverviewMode, a wide viewport lets the page use its own
        // viewport width and start zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //设置是否阻塞网络图片
        webSettings.setBlockNetworkImage(false);
        //设置是否使用网页上的图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置是否支持缩放
        webSettings.setSupportZoom(false);
        // Settings are applied before loading so the first page already uses them.
        mWebview.loadUrl(url);
        // 同样,可以在WebViewClient中管理一个WebView,比如控制网页中的链接在当前webview中打开(否则默认会跳到其它浏览器中打开)
        mWebview.setWebViewClient(new WebViewLinkClient(this));
        mWebview.setWebChromeClient(new WebViewChromeClient(this));
        mWebview.setWebViewClient(new WebPageStateClient(this));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.fl_toolbar_left})
    public void onViewClicked() {
        // A click that CommonUtils.isDoubleClick() reports as a repeat is ignored.
        if (CommonUtils.isDoubleClick())
            return;
        if (null != mWebview && mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // mWebview is null once onDestroy has run, hence the null check before asking about
        // history.
        if (null != mWebview && mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null){
            // Loading an empty page first stops the current page's work, and the WebView must be
            // removed from its parent before destroy() is called.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }

    //设置回退
    //覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed here while history exists; only a back with nothing left to go
        // back to reaches the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview != null && mWebview.canGoBack()) {   //点击返回按钮的时候判断有没有上一页
            mWebview.goBack();// 后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
