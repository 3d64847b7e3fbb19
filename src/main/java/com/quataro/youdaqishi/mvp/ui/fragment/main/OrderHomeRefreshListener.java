/*
 * Relays SmartRefreshLayout gestures to OrderHomeFragment: a pull-down calls refreshOrders, and a
 * pull-up requests more orders only while the fragment reports its activity alive.
 */
package com.quataro.youdaqishi.mvp.ui.fragment.main;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @Description 订单大厅中的刷新监听
 */

class OrderHomeRefreshListener implements OnRefreshLoadMoreListener {
    final OrderHomeFragment fragment;

    OrderHomeRefreshListener(OrderHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Unlike onLoadMore, the refresh path calls through with no liveness check.
        fragment.refreshOrders();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads the next page only when isActivityAlive() returns true. Otherwise it calls
        // refreshLayout.finishLoadMoreWithNoMoreData() and loads nothing.
        if (fragment.isActivityAlive()) {
            fragment.requestOrders();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
