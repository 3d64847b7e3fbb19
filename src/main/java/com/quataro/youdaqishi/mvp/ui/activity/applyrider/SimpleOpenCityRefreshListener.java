package com.quataro.youdaqishi.mvp.ui.activity.applyrider;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * a starts again from page 1 through refreshData. b requests the current pageIndex, or only calls
 * refreshLayout.b() when the activity is no longer alive.
 */
class SimpleOpenCityRefreshListener implements OnRefreshLoadMoreListener
    {
        final SimpleOpenCityActivity activity;

        SimpleOpenCityRefreshListener(SimpleOpenCityActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(@NonNull RefreshLayout refreshLayout) {
            activity.refreshData();
        }

        @Override
        public void b(@NonNull RefreshLayout refreshLayout) {
            if (activity.isActivityAlive()) {
                activity.loadData();
            } else {
                refreshLayout.b();
            }
        }
    }
