/*
 * Connects SmartRefreshLayout gestures to OrderListFragment: a pull-down reloads from the first
 * page, and a pull-up fetches the page that pageNum currently points to.
 */
package com.quataro.youdaqishi.mvp.ui.fragment.main;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @Description 订单列表中的刷新监听
 */

class OrderListRefreshListener implements OnRefreshLoadMoreListener {
    final OrderListFragment fragment;

    OrderListRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // refreshData resets pageNum to 1 before loading; loadOrders in onLoadMore instead uses
        // whatever page showOrders last advanced to.
        fragment.refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads the next page only when isActivityAlive() returns true. Otherwise it calls
        // refreshLayout.finishLoadMoreWithNoMoreData() and requests nothing.
        if (fragment.isActivityAlive()) {
            fragment.loadOrders();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
