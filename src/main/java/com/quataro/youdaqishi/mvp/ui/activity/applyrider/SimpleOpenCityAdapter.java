/*
 * Renders each open city as one row of the given layout, writing the city name into tv_city_name;
 * row taps are handled by the listener the activity sets.
 */
package com.quataro.youdaqishi.mvp.ui.activity.applyrider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.data.entity.applyrider.SimpleOpenCityBean;

class SimpleOpenCityAdapter extends BaseQuickAdapter<SimpleOpenCityBean, BaseViewHolder>
    {

        final SimpleOpenCityActivity activity;
        SimpleOpenCityAdapter(SimpleOpenCityActivity activity, int layoutResId) {
            // Only the layout is passed, so the adapter has no rows until the activity calls
            // setNewData.
            super(layoutResId);
            this.activity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, SimpleOpenCityBean item) {
            helper.setText(R.id.tv_city_name, item.getCity());
        }
    }
