package com.quataro.youdaqishi.mvp.ui.activity.applyrider;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.e_2;

/**
 * a starts again from page 1 through refreshData. b requests the current pageIndex, or only calls
 * refreshLayout.b() when the activity is no longer alive.
 */
class SimpleOpenCityRefreshListener implements e_2
    {
        final SimpleOpenCityActivity activity;

        SimpleOpenCityRefreshListener(SimpleOpenCityActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(@NonNull j refreshLayout) {
            activity.refreshData();
        }

        @Override
        public void b(@NonNull j refreshLayout) {
            if (activity.isActivityAlive()) {
                activity.loadData();
            } else {
                refreshLayout.b();
            }
        }
    }
