/*
 * Gives every SmartRefreshLayout the app's default behaviour; registered in YoudaApplication's
 * static block.
 */
package com.quataro.youdaqishi.app.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

// 全局默认的RefreshLayout初始化器
final class RefreshLayoutInitializer implements com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer {
  @Override
  public void initialize(@NonNull Context context, @NonNull RefreshLayout refreshLayout) {
    // Load more fires at the bottom even when content is shorter than the screen; over-scroll drag
    // is off, fling bounce stays on, and content may scroll once a refresh ends.
    refreshLayout.setEnableAutoLoadMore(true);
    refreshLayout.setEnableOverScrollDrag(false);
    refreshLayout.setEnableOverScrollBounce(true);
    refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
    refreshLayout.setEnableScrollContentWhenRefreshed(true);
  }
}
