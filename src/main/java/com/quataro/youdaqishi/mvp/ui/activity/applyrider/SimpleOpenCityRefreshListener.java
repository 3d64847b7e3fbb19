package com.quataro.youdaqishi.mvp.ui.activity.applyrider;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * onRefresh starts again from page 1 through refreshData. onLoadMore requests the current
 * pageIndex, or only calls refreshLayout.finishLoadMoreWithNoMoreData() when the activity is
 * no longer alive.
 */
class SimpleOpenCityRefreshListener implements OnRefreshLoadMoreListener
    {
        final SimpleOpenCityActivity activity;

        SimpleOpenCityRefreshListener(SimpleOpenCityActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            activity.refreshData();
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            if (activity.isActivityAlive()) {
                activity.loadData();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
