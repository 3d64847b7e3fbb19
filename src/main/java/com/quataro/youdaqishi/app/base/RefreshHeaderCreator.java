/*
 * Builds the classic pull-to-refresh header that every SmartRefreshLayout gets by default;
 * YoudaApplication registers it in its static block.
 */
package com.quataro.youdaqishi.app.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.utils.DynamicTimeFormat;

// 全局默认的Header构建器
final class RefreshHeaderCreator implements com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator {
  @NonNull
  @Override
  public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {

    // The first id is the header background colour, the second the colour of its text and icon.
    layout.setPrimaryColorsId(R.color.status, android.R.color.white);
    //指定为经典Header
    return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
  }
}
