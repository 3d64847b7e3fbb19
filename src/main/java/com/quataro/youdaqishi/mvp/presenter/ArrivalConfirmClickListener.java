/*
 * View click listener that asks OrderExpressPresenter.changeOrderStatus to update one order using
 * one location, after filtering repeat taps with CommonUtils.isDoubleClick.
 */
package com.quataro.youdaqishi.mvp.presenter;

import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.utils.CommonUtils;

/**
 * Order and point are fixed when the listener is built. A click sends those captured values even
 * if the location has since moved.
 */
class ArrivalConfirmClickListener implements View.OnClickListener {

    final OrderItemBean order;
    final LatLonPoint point;
    final OrderExpressPresenter presenter;

    /**
     * None of the arguments is checked here. A null order or point fails only when a click reaches
     * onClick.
     */
    ArrivalConfirmClickListener(OrderExpressPresenter presenter, OrderItemBean order, LatLonPoint point) {
        this.presenter = presenter;
        this.order = order;
        this.point = point;
    }

    @Override
    public void onClick(View v) {
        if(CommonUtils.isDoubleClick()) {
            return;
        }

        // Coordinates go as decimal strings, longitude first: 116.4 and 39.9 become "116.4" and
        // "39.9".
        presenter.changeOrderStatus(order.getId(), "" + point.getLongitude(), "" + point.getLatitude());
    }
}
