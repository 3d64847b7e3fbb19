package com.quataro.youdaqishi.app.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

// 全局默认的RefreshLayout初始化器
final class RefreshLayoutInitializer implements com.scwang.smartrefresh.layout.a.c_2 {
  /**
   * Registered in YoudaApplication's static block, so it runs for every SmartRefreshLayout.
   */
  @Override
  public void a(@NonNull Context context, @NonNull RefreshLayout refreshLayout) {
    refreshLayout.f(true);
    refreshLayout.d(false);
    refreshLayout.b(true);
    refreshLayout.a(true);
    refreshLayout.g(true);
  }
}
