/*
 * Declares the order detail screen's side of its contract. Besides showing the order, its time
 * line, status changes and a route, it exposes the AMap map, the route search, the start, end and
 * current points, and the order and its id. A presenter can read these from the view when it plans
 * or draws a ride route.
 */
package com.quataro.youdaqishi.contract;

import android.support.v4.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.jess.arms.mvp.IView;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderTimeLineBean;

import java.util.List;

public interface OrderDetailView extends IView {

    void showOrderDetail(BaseResponse<OrderItemBean> baseResponse);

    FragmentActivity getHostActivity();

    AMap getMap();

    void refreshMap();

    LatLonPoint getStartPoint();

    LatLonPoint getEndPoint();

    RouteSearch getRouteSearch();

    /**
     * Returns the RideRouteResult the view currently holds, which is the result type of AMap's
     * ride route search.
     */
    RideRouteResult getRouteResult();

    void clearRoute();

    OrderItemBean getOrder();

    String getOrderId();

    LatLonPoint getCurrentLocation();

    void showTimeLine(BaseResponse<List<OrderTimeLineBean>> baseResponse);

    void showStatusChange(BaseResponse baseResponse);

    void showRoute();
}
