/*
 * Drives a courier's order tracking screen: it loads the order and its timeline, asks for location
 * permissions, draws riding routes on the view's map, opens external navigation and confirms
 * arrival. The order's transporter status selects the stage. Statuses 1 and 2 target the pickup
 * point from getStartPoint, 3 and 4 target the drop-off point from getEndPoint, 5 means finished
 * and -1 does nothing. Route searches go through the view's RouteSearch and complete
 * asynchronously, so drawing a stored result and planning a new one are separate steps. lastPoint
 * is reset on each order load and stops repeated searches from an unchanged position.
 */
package com.quataro.youdaqishi.mvp.presenter;

import android.Manifest;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.data.api.AppConstant;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.utils.RxUtils;
import com.quataro.youdaqishi.app.utils.ToastUtils;
import com.quataro.youdaqishi.app.utils.map.MapNavigator;
import com.quataro.youdaqishi.app.utils.map.convert.CoordinateConverter;
import com.quataro.youdaqishi.app.utils.map.overlay.RideRouteOverlay;
import com.quataro.youdaqishi.contract.OrderDetailModel;
import com.quataro.youdaqishi.contract.OrderDetailView;
import com.quataro.youdaqishi.mvp.ui.widget.ConfirmDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class OrderExpressPresenter extends BasePresenter<OrderDetailModel, OrderDetailView> {

    /**
     * Passed to every subscriber this presenter creates and cleared in onDestroy.
     */
    RxErrorHandler errorHandler;
    /**
     * The position that updateRoute last planned from. Null means no route has been planned since
     * the last loadOrder.
     */
    private LatLonPoint lastPoint;

    public OrderExpressPresenter(OrderDetailModel appModel, OrderDetailView orderDetailView) {
        super(appModel, orderDetailView);
        // Registers the base address under the "app_url" domain key with RetrofitUrlManager, so
        // API calls tagged with that domain go to it. The other presenters register the same key
        // and address.
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.courier.example/api/");
    }

    public void loadOrder(){
        // Cleared so that the next drawRoute after a reload plans again, even if the courier has
        // not moved.
        lastPoint = null;
        mModel.getOrderItem(mRootView.getOrderId()).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new OrderItemSubscriber(this, errorHandler));
    }

    public void requestPermissions(){
        RxPermissions rxPermissions = new RxPermissions(mRootView.getHostActivity());
        // requestEachCombined emits one combined Permission for all eight requests, and it is
        // granted only when every one of them is granted.
        rxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.CHANGE_WIFI_STATE)
                .subscribe(permission -> {      // will emit 1 Permission object
                    if (permission.granted) {
                        // All permissions are granted !
                        mRootView.clearRoute();
                        Timber.d( "%s is granted.", permission.name);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // At least one denied permission without ask never again
                        String message = mRootView.getHostActivity().getResources().getString(R.string.location_permission);
                        // The positive button asks the view to show the route. The negative button
                        // and a cancel do nothing.
                        new AlertDialog.Builder(mRootView.getHostActivity())
                                .setMessage(message)
                                .setPositiveButton(mRootView.getHostActivity().getResources().getString(R.string.location_permission_sure), (dialogInterface, i) -> {
                                    mRootView.showRoute();
                                })
                                .setNegativeButton(mRootView.getHostActivity().getResources().getString(R.string.cancel), (dialog, which) -> {

                                })
                                .setOnCancelListener(dialog -> {

                                }).show();

                        Timber.w( "%s is denied. More info should be provided.", permission.name);
                    } else {
                        // At least one denied permission with ask never again
                        String message = mRootView.getHostActivity().getResources().getString(R.string.location_permission);
                        // This is the same dialog as the rationale case, except that cancelling it
                        // with back shows a failure toast.
                        new AlertDialog.Builder(mRootView.getHostActivity())
                                .setMessage(message)
                                .setPositiveButton(mRootView.getHostActivity().getResources().getString(R.string.location_permission_sure), (dialogInterface, i) -> {
                                    mRootView.showRoute();
                                })
                                .setNegativeButton(mRootView.getHostActivity().getResources().getString(R.string.cancel), (dialog, which) -> {

                                })
                                .setOnCancelListener(dialog -> ToastUtils.showToast("获取权限失败")).show();

                        Timber.d( "%s is denied.", permission.name);
                    }
                });
    }

    public void loadOrderTimeline(){
        // Follows the same request pattern as loadOrder, and the result goes to
        // OrderTimeLineSubscriber.
        mModel.getOrderTimeLine(mRootView.getOrderId()).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new OrderTimeLineSubscriber(this, errorHandler));
    }

    public void openNavigation(){
        // Hands the target point of the current stage to an external map app through MapNavigator.
        // Both active stages need a current location, even though only the target point and a name
        // are passed on.
        if (mRootView.getOrder()==null) return;
        OrderItemBean orderItemBean = mRootView.getOrder();
        LatLonPoint currentPoint =  mRootView.getCurrentLocation();
        LatLonPoint start_point = mRootView.getStartPoint();
        LatLonPoint end_point = mRootView.getEndPoint();
        switch (mRootView.getOrder().getTransporter_status().getStatus()){
            case -1:
                break;
            case 1:
            case 2:

                // For pickup stages the start point is passed together with the recipient's name
                // from getTo_user.
                if (currentPoint == null || start_point == null)return;
                LatLng fromLatlng= CoordinateConverter.toLatLng(start_point);
                MapNavigator.navigateToMap(mRootView.getHostActivity(),
                        orderItemBean.getTo_user().getName(), fromLatlng);
                break;
            case 3:
            case 4:
                if (currentPoint == null || end_point == null)return;
                // For drop-off stages the end point is passed with the name of the second
                // getTo_address entry, so the list must hold at least two entries.
                LatLng toLatlng= CoordinateConverter.toLatLng(end_point);
                MapNavigator.navigateToMap(mRootView.getHostActivity(),
                        orderItemBean.getTo_address().get(1).getName(), toLatlng);
                break;
            case 5:
                //已完成
                ToastUtils.showToast("订单已完成");
                break;
        }
    }
    public void drawRoute(){
        // Repaints the route for the current stage, and does nothing while no order is loaded.
        if (mRootView.getOrder()==null) return;
        LatLonPoint currentPoint =  mRootView.getCurrentLocation();
        LatLonPoint start_point = mRootView.getStartPoint();
        LatLonPoint end_point = mRootView.getEndPoint();
        switch (mRootView.getOrder().getTransporter_status().getStatus()){
            case -1:
                break;
            case 1:
                // routeForStatus plans from the current position to pickup when the position has
                // changed, and also draws or plans the pickup-to-drop-off route.
                routeForStatus(currentPoint, start_point, end_point);
                break;
            case 2:
                routeForStatus(currentPoint, start_point, end_point);
                break;
            case 3:
                // Drop-off stages plan only from the current position to the drop-off point, and
                // only when the position has moved.
                updateRoute(currentPoint, end_point);
                break;
            case 4:
                updateRoute(currentPoint, end_point);
                break;
            case 5:
                //已完成
                if (mRootView.getRouteResult()==null && start_point!=null && end_point!=null)
                    planRideRoute(AppConstant.ConfigLimit.Route_type_ride, start_point, end_point);
                else
                    showRideRoute(mRootView.getRouteResult(),ContextCompat.getColor(mRootView.getHostActivity(), R.color.toolbar_bg), 18f);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void checkArrival(){
        // Compares the straight-line distance from the courier to the current stage's target.
        // Within 500 m the order status changes at once; farther away the courier must confirm
        // first. The test is > 500, so exactly 500 m counts as arrived. For example, 620 m from
        // pickup shows the dialog and 480 m sends the status change.
        OrderItemBean orderItemBean = mRootView.getOrder();
        LatLonPoint currentPoint =  mRootView.getCurrentLocation();
        LatLonPoint start_point = mRootView.getStartPoint();
        LatLonPoint end_point = mRootView.getEndPoint();
        // Without an order or a current position the method shows a retry toast and does nothing
        // else.
        if (orderItemBean == null || currentPoint == null) {
            ToastUtils.showToast("网络开小差,请稍等再试");
            return;
        }
        switch (orderItemBean.getTransporter_status().getStatus()){
            case -1:
                break;
            case 1:
            case 2:
                if (start_point == null) {
                    ToastUtils.showToast("网络开小差,请稍等再试");
                    return;
                }
                if (AMapUtils.calculateLineDistance(CoordinateConverter.toLatLng(currentPoint),
                        CoordinateConverter.toLatLng(start_point)) > 500) {
                    showArrivalDialog(orderItemBean, currentPoint, "系统检测到您尚未到达约定取件处，请确认是否到达取件处");
                } else {

                    // The doubles are turned into strings by concatenation and sent longitude
                    // first.
                    changeOrderStatus(orderItemBean.getId(), currentPoint.getLongitude() + "",
                            currentPoint.getLatitude() + "");
                }
                break;
            case 3:
            case 4:
                if (end_point == null) {
                    ToastUtils.showToast("网络开小差,请稍等再试");
                    return;
                }
                if (AMapUtils.calculateLineDistance(CoordinateConverter.toLatLng(currentPoint),
                        CoordinateConverter.toLatLng(end_point)) > 500) {
                    showArrivalDialog(orderItemBean, currentPoint, "系统检测到您尚未到达约定收件处，请确认是否到达收件处");
                } else {

                    changeOrderStatus(orderItemBean.getId(), currentPoint.getLongitude() + "",
                            currentPoint.getLatitude() + "");
                }

                break;
            case 5:
                //已完成
                break;
        }



    }


    void changeOrderStatus(String order_id, String longitude, String latitude) {
        // Sends the status change with the courier's position. RetryWithDelay(2, 2) resubscribes
        // on error before a failure reaches OrderStatusSubscriber.
        mModel.onChangeOrderStatus(order_id, longitude, latitude)
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The loading indicator is shown on subscribe and hidden in doFinally, so it
                    // goes away on success, on error and on disposal.
                    mRootView.showLoading();
                })
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse baseResponse) throws Exception {
                        // Every successful response triggers loadOrder, which refetches the order
                        // and clears lastPoint so the next route draw plans afresh.
                        loadOrder();
                        return baseResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new OrderStatusSubscriber(this, errorHandler));

    }

    /**
     * 计算中心点，确定缩放级别
     */
    public LatLngBounds getBoundsAround(LatLng center, List<LatLng> latLngs) {
        // Each point is mirrored through center and both are included, so center ends up in the
        // middle of the bounds. For example, center (30, 120) with point (30.01, 120.02) also adds
        // (29.99, 119.98). A null center returns bounds built with no points.
        LatLngBounds.Builder b = LatLngBounds.builder();
        if (center == null) {
            return b.build();
        }
        for (int i = 0; i < latLngs.size(); i++) {
            LatLng latLng = latLngs.get(i);
            LatLng oppsiteLatLng = new LatLng(center.latitude * 2 - latLng.latitude, center.longitude * 2 - latLng.longitude);
            b.include(latLng);
            b.include(oppsiteLatLng);
        }
        return b.build();
    }

    public LatLngBounds getBounds(List<LatLng> latLngs) {
        // Returns the smallest box around all points, with no centring.
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < latLngs.size(); i++) {
            LatLng latLng = latLngs.get(i);
            b.include(latLng);
        }
        return b.build();
    }

    private void showArrivalDialog(OrderItemBean orderItemBean, LatLonPoint currentPoint, String message) {
        // Confirming goes to ArrivalConfirmClickListener with the order and the position checked.
        // Cancelling goes to ArrivalCancelClickListener.
        ConfirmDialog outSchoolDialog = ConfirmDialog.create(mRootView.getHostActivity(), "", message,
                mRootView.getHostActivity().getResources().getString(R.string.arrival_check),
                ContextCompat.getColor(mRootView.getHostActivity(), R.color.toolbar_bg), new ArrivalConfirmClickListener(this, orderItemBean, currentPoint),
                mRootView.getHostActivity().getResources().getString(R.string.cancel), ContextCompat.getColor(mRootView.getHostActivity(), R.color.gray_text),
                new ArrivalCancelClickListener(this), false, false, false);
        outSchoolDialog.show();
    }


    private void planRideRoute(int travelMode, LatLonPoint start_point, LatLonPoint end_point) {
        // Only the ride travel mode issues a query; any other mode does nothing. The result does
        // not come back through this method but later through the listener set on the view's
        // RouteSearch. Exceptions are printed and swallowed.
        try {
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start_point, end_point);
            if (travelMode == AppConstant.ConfigLimit.Route_type_ride) {
                RouteSearch.RideRouteQuery ridePlanQuery = new RouteSearch.RideRouteQuery(fromAndTo);
                mRootView.getRouteSearch().calculateRideRouteAsyn(ridePlanQuery);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateRoute(LatLonPoint currentPoint, LatLonPoint end_point){
        // Plans from the current position to the given target. It skips when the position is null
        // or exactly equal, by ==, to lastPoint.
        if (currentPoint == null) {
            return;
        }
        if (lastPoint != null && currentPoint.getLatitude() == lastPoint.getLatitude()
                && currentPoint.getLongitude() == lastPoint.getLongitude()) {
            return;
        }
        // lastPoint is set before the search, so a repeated call at the same spot is skipped even
        // while the first search is still pending.
        lastPoint = currentPoint;
        planRideRoute(AppConstant.ConfigLimit.Route_type_ride, lastPoint, end_point);
    }

    private void routeForStatus(LatLonPoint currentPoint, LatLonPoint start_point, LatLonPoint end_point) {
        // updateRoute first plans the courier-to-pickup leg. The whole pickup-to-drop-off route is
        // then planned if none is stored, or redrawn from the stored result.
        updateRoute(currentPoint, start_point);
        if (mRootView.getRouteResult()==null && start_point!=null && end_point!=null)
            planRideRoute(AppConstant.ConfigLimit.Route_type_ride, start_point, end_point);
        else
            showRideRoute(mRootView.getRouteResult(), ContextCompat.getColor(mRootView.getHostActivity(), R.color.toolbar_bg), 18f);
    }


    public void showRideRoute(RideRouteResult result, int routeColor, float routeWidth) {
        // Draws the first path of the result as an overlay, hiding node icons and start and end
        // markers. A null result draws nothing.
        if (result == null) {
            return;
        }
        RidePath path = result.getPaths()
                .get(0);
        if (path == null) {
            return;
        }
        RideRouteOverlay drivingRouteOverlay = new RideRouteOverlay(
                mRootView.getHostActivity(), mRootView.getMap(), path,
                result.getStartPos(),
                result.getTargetPos());
        drivingRouteOverlay.setNodeIconVisibility(false);
        drivingRouteOverlay.setRouteColor(routeColor);
        drivingRouteOverlay.setRouteWidth(routeWidth);
        drivingRouteOverlay.setEndMarker(null);
        drivingRouteOverlay.setStartMarker(null);
        drivingRouteOverlay.addToMap();
        // Moves the camera so the whole drawn path fits on screen.
        drivingRouteOverlay.zoomToSpan();


    }

}
