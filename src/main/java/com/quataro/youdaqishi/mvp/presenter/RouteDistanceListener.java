/*
 * Receives distance-search results for one order of the main presenter and copies each distance,
 * in metres, into the order bean. It asks the view to refresh once the bean has both distances and
 * destination addresses.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

class RouteDistanceListener implements DistanceSearch.OnDistanceSearchListener {
    final MainPresenter presenter;
    final OrderItemBean bean;

    RouteDistanceListener(MainPresenter presenter, OrderItemBean orderItemBean) {
        this.presenter = presenter;
        bean = orderItemBean;
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int i) {
        // The whole result is logged before the code is checked.
        Timber.d(distanceResult.toString());
        List<Float> distances = new ArrayList<>();
        // Distances are read only when the code is 1000. A failed or empty search stores nothing,
        // because readers take the first entry; the view refreshes once the order has distances.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            List<DistanceItem> distanceItemList = distanceResult.getDistanceResults();
            // Distances are kept in the order the search returned them, one entry per result item.
            for (int j = 0; j < distanceItemList.size(); j++) {
                distances.add(distanceItemList.get(j).getDistance());
                Timber.d("距离: " + distanceItemList.get(j).getDistance() + "米");
            }
        }
        if (distances.size() > 0) bean.setDistances(distances);
        // A refresh can also happen after a failed search if the bean still holds distances from
        // an earlier search.
        if (bean.getDistances() != null && bean.getTo_address() != null) {
            presenter.mRootView.refreshOrder();
        }
    }
}
