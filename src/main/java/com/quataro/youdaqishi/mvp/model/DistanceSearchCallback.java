/*
 * Takes the result of an AMap distance search for one order and stores the returned distances on
 * that order's bean. The bean and the model are fixed when the callback is built.
 * onDistanceSearched copies each result's distance into a new list, in result order.
 */
package com.quataro.youdaqishi.mvp.model;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

class DistanceSearchCallback implements DistanceSearch.OnDistanceSearchListener {

    final OrderItemBean bean;
    final MainFragmentModel model;

    DistanceSearchCallback(MainFragmentModel model, OrderItemBean bean) {
        this.model = model;
        this.bean = bean;
    }

    @Override
    public void onDistanceSearched(DistanceResult result, int rCode) {
        Timber.d(result.toString());
        List<Float> list = new ArrayList<>();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {//返回了路径规划的结果信息
            List<DistanceItem> distanceResult = result.getDistanceResults();
            for (int i = 0; i < distanceResult.size(); i++) {
                list.add(distanceResult.get(i).getDistance());
                Timber.d("onDistanceSearched: " + distanceResult.get(i).getDistance() + "米");
            }
        }
        // The bean's distances are replaced only after a successful search with at least one item.
        // A failure code or an empty result leaves any earlier distances on the bean unchanged.
        if (list.size() > 0)
        bean.setDistances(list);
    }
}
