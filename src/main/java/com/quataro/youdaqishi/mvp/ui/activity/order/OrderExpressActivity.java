/*
 * Runs the screen a rider uses to carry one order from pickup to drop-off: a map with rider,
 * pickup and drop-off markers, a bottom sheet with contact cards and order fields, and a slide
 * control plus submit button that ask the presenter to advance the order. The presenter's
 * loadOrder result arrives in showOrderDetail, and bindOrder then takes pickup and drop-off from
 * the first two to_address entries, fills the views, switches controls by transporter status (-1
 * and 1 to 5), clears and redraws markers, asks for a route and fits the camera. Ride-route
 * results come back through onRideRouteSearched, which picks a line style per status. Location
 * fixes update myLocation and redraw the map, and a one-minute timer re-adds the rider marker. The
 * static routeHandled flag makes location fixes refit the camera until zoomForStatus runs.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import timber.log.Timber;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.huhuan.slidetounlockview.CustomSlideToUnlockView;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.api.EventAction;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderTimeLineBean;
import com.quataro.youdaqishi.app.utils.ButtonUtils;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.DecimalFormatUtils;
import com.quataro.youdaqishi.app.utils.DialogUtils;
import com.quataro.youdaqishi.app.utils.ToastUtils;
import com.quataro.youdaqishi.app.utils.map.helper.AmapErrorHelper;
import com.quataro.youdaqishi.app.utils.map.convert.CoordinateConverter;
import com.quataro.youdaqishi.app.utils.response.ResponseUtils;
import com.quataro.youdaqishi.app.utils.order.CallDialogUtil;
import com.quataro.youdaqishi.app.utils.order.TimelineDialog;
import com.quataro.youdaqishi.contract.OrderDetailView;
import com.quataro.youdaqishi.di.component.DaggerOrderExpressComponent;
import com.quataro.youdaqishi.di.module.OrderExpressModelModule;
import com.quataro.youdaqishi.mvp.presenter.OrderExpressPresenter;
import com.quataro.youdaqishi.mvp.ui.activity.MainActivity;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.quataro.youdaqishi.mvp.ui.widget.triangle.PopupAnchor;
import com.quataro.youdaqishi.mvp.ui.widget.triangle.PopupBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * <p>description：订单配送视图</p>
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squraborderarouter/orderprocessing")
public class OrderExpressActivity extends BaseSupportActivity<OrderExpressPresenter> implements OrderDetailView, AMap.OnMapClickListener, AMapLocationListener, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.tvTimeline) TextView tvTimeline;
    @BindView(R.id.slidebutton) CustomSlideToUnlockView slidebutton;
    @BindView(R.id.mMapView)TextureMapView mMapView;
    @BindView(R.id.ll_soft) CoordinatorLayout llSoft;
    @BindView(R.id.btnSubmit) Button btnSubmit;
    @BindView(R.id.tvTotalTime) TextView tvTotalTime;
    @BindView(R.id.btnOver) Button btnOver;
    @BindView(R.id.btn_qiangdan) Button btn_qiangdan;
    @BindView(R.id.rl_cancel_close) RelativeLayout rl_cancel_close;
    @BindView(R.id.imageview1) ImageView imageview1;
    @BindView(R.id.imageview2_plus) ImageView imageview2Plus;
    @BindView(R.id.imageview2_minus) ImageView imageview2Minus;
    @BindView(R.id.imageview3) ImageView imageview3;
    @BindView(R.id.ll_phone_3_1) LinearLayout ll_phone_3_1;
    @BindView(R.id.ll_phone_3_2) LinearLayout ll_phone_3_2;
    @BindView(R.id.tvDistance) TextView tvDistance;
    @BindView(R.id.tvRemark) TextView tvRemark;
    @BindView(R.id.tvOrderSn) TextView tvOrderSn;
    @BindView(R.id.tvCreatedAt) TextView tvCreatedAt;
    @BindView(R.id.tv_order_status_change) TextView tv_order_status_change;
    @BindView(R.id.tv_property) TextView tv_property;
    @BindView(R.id.tv_person_3_1) TextView tv_person_3_1;
    @BindView(R.id.tv_formatted_address_address_3_1) TextView tv_formatted_address_address_3_1;
    @BindView(R.id.tv_name_3_2) TextView tv_name_3_2;
    @BindView(R.id.tv_name_3_1) TextView tv_name_3_1;
    @BindView(R.id.tv_formatted_address_address_3_2) TextView tv_formatted_address_address_3_2;
    @BindView(R.id.iv_phone_3_1) ImageView iv_phone_3_1;
    @BindView(R.id.iv_phone_3_2) ImageView iv_phone_3_2;
    @BindView(R.id.tv_person_3_2) TextView tv_person_3_2;
    @BindView(R.id.ll_pro_item_3_2) LinearLayout ll_pro_item_3_2;
    @BindView(R.id.iv_process_3_1) ImageView iv_process_3_1;
    @BindView(R.id.iv_process_3_2) ImageView iv_process_3_2;
    @BindView(R.id.tv_origin_at) TextView tv_origin_at;
    @BindView(R.id.tv_origin_money) TextView tv_origin_money;
    @BindView(R.id.ll_pro_item_1) FrameLayout llProItem1;
    @BindView(R.id.tv_is_weather_premium) TextView tv_is_weather_premium;
    @BindView(R.id.ll_pro_item_2) LinearLayout llProItem2;
    @BindView(R.id.ll_pro_item_3_1) LinearLayout llProItem31;
    @BindView(R.id.ll_waimai_info) LinearLayout ll_waimai_info;
    @BindView(R.id.ll_pro_item_6) LinearLayout llProItem6;
    @BindView(R.id.ll_pro_item_7) FrameLayout llProItem7;
    @BindView(R.id.ll_pro_item_8) LinearLayout llProItem8;
    @BindView(R.id.bottom_sheet) View bottomSheet;
    @BindView(R.id.ivToolbarLeft) ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.ivToolbarRight) ColorFilterImageView ivToolbarRight;
    @BindView(R.id.ivSwipeup) ImageView ivSwipeup;
    /**
     * Pickup coordinates, built in bindOrder from to_address entry 0; null until the first order
     * is bound.
     */
    private LatLonPoint startPoint;
    /**
     * Latest own fix from onLocationChanged; getCurrentLocation falls back to the app-wide
     * location while this is null.
     */
    private LatLonPoint myLocation;
    /**
     * Drop-off coordinates, built in bindOrder from to_address entry 1.
     */
    private LatLonPoint endPoint;
    /**
     * Cleared on every marker refresh and set only in onRideRouteSearched when a result runs
     * exactly from startPoint to endPoint; a result equal to it is drawn in the black style.
     */
    private RideRouteResult rideRoute;
    /**
     * Comes from the launch extras or a forced-order event; an empty value closes the screen in
     * both paths.
     */
    private String orderId;
    private String orderSn;
    private AMap aMap;
    private RouteSearch routeSearch;
    /**
     * The last order from a successful load, returned by getOrder; stays null until then, so most
     * handlers check for null first.
     */
    private OrderItemBean orderItem;
    /**
     * Created anew in clearRoute, started in onResume, stopped in onPause and lockControls, and
     * destroyed in onDestroy; every use checks for null because clearRoute may not have run yet.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Built in initData from the bottom_sheet view; until then bindOrder treats the sheet as
     * collapsed.
     */
    private BottomSheetBehavior sheetBehavior;
    /**
     * Static, so every instance of this screen shares it. initData, the forced-order event and
     * each successful load reset it to false, and zoomForStatus sets it to true; while it is
     * false, every good location fix refits the camera.
     */
    private static boolean routeHandled = false;


    /**
     * Handles bus events posted with "default_tag" and branches on the message tag, compared
     * without regard to case.
     */
    @Subscriber(tag = "default_tag")
    public void onEvent(EventAction event) {
        String messageTag = event.getMessageTag();
        if ("KEY_Qiniu_SUBMIT_SUCCESS".equalsIgnoreCase(messageTag)) {
            Intent intent = event.getIntent();
            int intExtra = intent.getIntExtra("key_postion", 0);
            String imgKey = intent.getStringExtra("key_qiniuyun_img_key");
        } else if ("KEY_Force_Order_id".equalsIgnoreCase(messageTag)) {
            if (event.getIntent() != null) {
                // A forced order replaces the current id, so the next load fetches the new order.
                orderId = event.getIntent().getStringExtra("order_id");
                // Reset so the next location fix refits the camera for the new order.
                routeHandled = false;
                if (TextUtils.isEmpty(orderId)) {
                    finish();
                    return;
                }
                // Undoes what lockControls did for a cancelled order, then schedules the submit
                // button to turn on 2 s later before reloading.
                enableControls();
                enableSubmitIf(true);
                // Loads only while the activity is alive, since the event can arrive after the
                // screen has begun closing.
                if (isActivityAlive()) {
                    mPresenter.loadOrder();
                }
            }
        } else if ("KEY_Qiniu_SUBMIT_FAIL".equalsIgnoreCase(messageTag)) {
            if (event.getIntent() != null) {
                // Any non-empty failure text is shown as a toast, and the loading dialog is
                // dismissed whenever the event carries an intent.
                String imageIsFail = event.getIntent().getStringExtra("imgisfail");
                if (!TextUtils.isEmpty(imageIsFail)) {
                    if (imageIsFail.contains("expired token")) {
                    }
                    ToastUtils.showToast(imageIsFail);
                }
                DialogUtils.dismissLoading();

            }
        }
    }



    /**
     * One click handler for every bound view. The raw resource id in the list is matched by
     * view.getId() in the branch that also handles the left toolbar icon. Every branch except the
     * second contact card starts with a double-click guard.
     */
    @OnClick({R.id.ll_phone_3_1, R.id.ll_phone_3_2, R.id.btnSubmit,
            R.id.tvTimeline,
            R.id.btnOver, R.id.imageview1,
            R.id.imageview2_plus, R.id.imageview2_minus,
            R.id.imageview3, R.id.btn_qiangdan,
            2131230917,
R.id.ivSwipeup,R.id.ivToolbarLeft,R.id.ivToolbarRight
    })
    public void onViewClicked(View view) {

        if (view == btn_qiangdan) {
            if (CommonUtils.isDoubleClick()) { return; }
            //返回主界面
            com.jess.arms.integration.AppManager.getAppManager().killAll(MainActivity.class);
            EventBus.getDefault().post(0, "com.quataro.youdaqishi.eventbustag_mainactivity_fragment");
        } else if (view == btnSubmit) {
            if (CommonUtils.isDoubleClick()) { return; }
            // The arrival or confirmation decision is left to the presenter, as in the slide
            // callback.
            mPresenter.checkArrival();
        } else if (view == btnOver) {
            if (CommonUtils.isDoubleClick()) { return; }
            //返回主界面
            com.jess.arms.integration.AppManager.getAppManager().killAll(MainActivity.class);
            EventBus.getDefault().post(0, "com.quataro.youdaqishi.eventbustag_mainactivity_fragment");
        } else if (view == tvTimeline) {
            if (CommonUtils.isDoubleClick()) { return; }
            if (isActivityAlive()) {
            mPresenter.loadOrderTimeline();
            }
        } else if (view == ll_phone_3_1) {
            if (CommonUtils.isDoubleClick()) { return; }
                // With no order loaded yet, the tap only reloads; the call dialog needs the loaded
                // contacts.
                OrderItemBean orderInfo = getOrder();
                if (orderInfo == null) {
                    ToastUtils.showToast("网络开小差,请稍等再试");
                        if (isActivityAlive()) {
                            mPresenter.loadOrder();
                        }
                    return;
                }
                // The contact called follows the same choice showRecipientCard makes for the first
                // card. When collapsed, statuses -1, 1, 2 and 5 call to_address entry 0 and
                // statuses 3 and 4 call entry 1; when expanded, entry 0 is always called. Dragging
                // or settling does nothing.
                int state = sheetBehavior.getState();
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    int statuscode = orderInfo.getTransporter_status().getStatus();
                    switch (statuscode) {
                        case -1://已取消
                            // The call needs at least two addresses and a non-null to_user;
                            // otherwise the order is treated as incomplete and reloaded.
                            if (orderInfo != null && orderInfo.getTo_address() != null && orderInfo.getTo_user() != null && orderInfo.getTo_address().size() > 1) {
                                CallDialogUtil.showCallDialog(activity, orderInfo.getTo_address().get(0).getPerson(), orderInfo.getTo_address().get(0).getTel(), orderInfo.getTo_address().get(0).getTel());
                            } else {
                                ToastUtils.showToast("网络开小差,请稍等再试");
                                if (isActivityAlive()) {
                                    mPresenter.loadOrder();
                                }
                            }
                            break;
                        case 1:
                        case 2:
                        case 5:
                            if (orderInfo != null && orderInfo.getTo_address() != null && orderInfo.getTo_user() != null && orderInfo.getTo_address().size() > 1) {
                                CallDialogUtil.showCallDialog(activity, orderInfo.getTo_address().get(0).getPerson(), orderInfo.getTo_address().get(0).getTel(), orderInfo.getTo_address().get(0).getTel());
                            } else {
                                ToastUtils.showToast("网络开小差,请稍等再试");
                                if (isActivityAlive()) {
                                    mPresenter.loadOrder();
                                }
                            }
                            break;
                        case 3:
                        case 4:
                            if (orderInfo != null && orderInfo.getTo_address() != null && orderInfo.getTo_user() != null && orderInfo.getTo_address().size() > 1) {
                                CallDialogUtil.showCallDialog(activity, orderInfo.getTo_address().get(1).getPerson(), orderInfo.getTo_address().get(1).getTel(), orderInfo.getTo_address().get(1).getTel());
                            } else {
                                ToastUtils.showToast("网络开小差,请稍等再试");
                                if (isActivityAlive()) {
                                    mPresenter.loadOrder();
                                }
                            }
                            break;
                        default:
                            break;
                    }

                } else if (state == BottomSheetBehavior.STATE_EXPANDED) {

                    if (orderInfo != null && orderInfo.getTo_address() != null && orderInfo.getTo_user() != null && orderInfo.getTo_address().size() > 1) {
                        CallDialogUtil.showCallDialog(activity, orderInfo.getTo_address().get(0).getPerson(), orderInfo.getTo_address().get(0).getTel(), orderInfo.getTo_address().get(0).getTel());
                    } else {
                        ToastUtils.showToast("网络开小差,请稍等再试");
                        if (isActivityAlive()) {
                            mPresenter.loadOrder();
                        }
                    }
                }


        } else if (view == ll_phone_3_2) {
            // The second card always calls to_address entry 1 whatever the sheet state, and it has
            // no double-click guard.
            OrderItemBean orderInfo = getOrder();
            if (orderInfo != null && orderInfo.getTo_address() != null && orderInfo.getTo_user() != null && orderInfo.getTo_address().size() > 1) {
                CallDialogUtil.showCallDialog(activity, orderInfo.getTo_address().get(1).getPerson(), orderInfo.getTo_address().get(1).getTel(), orderInfo.getTo_address().get(1).getTel());
            } else {
                ToastUtils.showToast("网络开小差,请稍等再试");
                if (isActivityAlive()) {
                    mPresenter.loadOrder();
                }
            }
        } else if (view == imageview1) {
            if (CommonUtils.isDoubleClick()) { return; }
            mPresenter.openNavigation();
        } else if (view == imageview2Plus) {//放大地图
            if (CommonUtils.isDoubleClick()) { return; }
            // Zoom steps animate over 1000 ms through animateCameraTo with no completion callback.
            animateCameraTo(CameraUpdateFactory.zoomIn(), null);
        } else if (view == imageview2Minus) {//缩小地图
            if (CommonUtils.isDoubleClick()) { return; }
            animateCameraTo(CameraUpdateFactory.zoomOut(), null);
        } else if (view == imageview3) {//按订单状态调整视野
            if (CommonUtils.isDoubleClick()) { return; }
            // Refits the camera for the current status and also marks routeHandled, which stops
            // later fixes from refitting.
            zoomForStatus();
        } else if (view == ivSwipeup) {//swipeup按钮,展开收起bottomsheet
            if (CommonUtils.isDoubleClick()) { return; }
            // Both the order and the behavior must exist, because the card text comes from the
            // order and the toggle needs the sheet.
            if (getOrder()==null ) {return;}
            if (sheetBehavior==null ) {return;}
            OrderItemBean orderInfo = getOrder();
            int state = sheetBehavior.getState();
            switch (state) {
                // Expanding hides llProItem1 and collapsing shows it again; the icon swaps to
                // match and the first card is rebuilt for the new state. When dragging, the card
                // is refreshed for the current state only, and hidden or settling states are
                // ignored.
                case BottomSheetBehavior.STATE_EXPANDED:
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    ivSwipeup.setImageResource(R.drawable.earth_reset_too);
                    showRecipientCard(orderInfo.getTransporter_status().getStatus(), BottomSheetBehavior.STATE_COLLAPSED);
                    llProItem1.setVisibility(View.VISIBLE);
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    ivSwipeup.setImageResource(R.drawable.earth_reset_too_reversal);
                    showRecipientCard(orderInfo.getTransporter_status().getStatus(), BottomSheetBehavior.STATE_EXPANDED);
                    llProItem1.setVisibility(View.GONE);
                    break;
                case BottomSheetBehavior.STATE_DRAGGING:
                    showRecipientCard(orderInfo.getTransporter_status().getStatus(), sheetBehavior.getState());
                    break;
                default:
                    break;
            }
        } else if (view == ivToolbarLeft || view.getId() == 2131230917) {//退出部分,刷新一下进行中
            if (CommonUtils.isDoubleClick()) { return; }
            // Posts "fresh_now" on the refresh-status tag before finishing; onDestroy posts the
            // same event again, so leaving this way sends it twice.
            EventBus.getDefault().post("fresh_now", "com.quataro.youdaqishi.eventbus_refresh_status");
            finish();
        } else if (view == ivToolbarRight) {//菜单部分
            if (CommonUtils.isDoubleClick()) { return; }
            // Builds the right-hand menu popup; its two items load the timeline or open
            // navigation, and each reloads the order instead when none is loaded.
            PopupBuilder contentPopup = PopupBuilder.create();
            contentPopup.setActivity(this);
            contentPopup.setContentView(R.layout.popup_triangle_darkgray_order_detail_item);
            contentPopup.setAnimationStyle(R.style.PopupAnimationScaleFromLeftTop);
            contentPopup.setListener(new PopupBuilder.OnBindView() {
                @Override
                public void bindView(View root, PopupBuilder popup) {
                    root.findViewById(R.id.btn_single_add).setOnClickListener(view -> {
                        OrderItemBean bean = getOrder();
                        if (bean==null) {
                            // With no order, this item shows the error and reloads but leaves the
                            // popup open, while the next item dismisses it first.
                            ToastUtils.showToast(getResources().getString(R.string.network_error_service_call_later));
                            if (isActivityAlive()) {
                                mPresenter.loadOrder();
                            }
                            return;
                        }
                        mPresenter.loadOrderTimeline();
                        popup.dismiss();
                    });
                    root.findViewById(R.id.btn_template_manage).setOnClickListener(view -> {
                        OrderItemBean bean = getOrder();
                        if (bean==null) {
                            popup.dismiss();
                            ToastUtils.showToast(getResources().getString(R.string.network_error_service_call_later));
                            if (isActivityAlive()) {
                                mPresenter.loadOrder();
                            }
                            return;
                        }
                        mPresenter.openNavigation();
                        popup.dismiss();
                    });
                }
            });
            contentPopup.setDismissible(true);

            contentPopup.show();
            // Places the popup, already shown, against the right toolbar icon using the offsets
            // given.
            PopupAnchor.show(contentPopup, 25, activity, ivToolbarRight, -35);
        }
    }


    /**
     * Null until onCreate has taken the map from mMapView.
     */
    @Override
    public AMap getMap() {
        return aMap;
    }

    @Override
    public LatLonPoint getEndPoint() {
        return endPoint;
    }

    @Override
    public LatLonPoint getStartPoint() {
        return startPoint;
    }


    /**
     * Created once and reused, with this activity registered as listener, so ride results return
     * to onRideRouteSearched.
     */
    @Override
    public RouteSearch getRouteSearch() {
        if (routeSearch == null) {
            routeSearch = new RouteSearch(activity);
            routeSearch.setRouteSearchListener(this);
        }
        return routeSearch;
    }

    /**
     * Prefers the fix this screen received; otherwise it converts the app-wide last location, and
     * it returns null when neither exists, which callers use to skip the rider marker or bounds.
     */
    @Override
    public LatLonPoint getCurrentLocation() {
        if (myLocation == null && YoudaApplication.getLocation() == null) {
            return null;
        }
        return myLocation == null ? CoordinateConverter.toLatLonPoint(YoudaApplication.getLocation()) : myLocation;
    }

    @Override
    public RideRouteResult getRouteResult() {
        return rideRoute;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    /**
     * Does nothing until an order is loaded, since marker choice needs its status.
     */
    @Override
    public void refreshMap() {
        if (getOrder() != null) {
            refreshMapMarkers(getOrder().getTransporter_status().getStatus());
        }
    }

    /**
     * The presenter's permission dialog calls this to send the rider to the app settings.
     */
    @Override
    public void showRoute() {
        openAppSettings();
    }

    @Override
    public void showLoading() {
        // Paired with hideLoading, which also re-arms the slide control each time loading ends.
        DialogUtils.showLoading(activity);
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissLoading();
        // Runs on every hideLoading, so the slider can slide again even after a state that
        // disabled it; bindOrder dismisses the dialog directly and does not reach this line.
        slidebutton.setCanSlide(true);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //复位路线被处理标志
        routeHandled = false;
        // Both values come from the launch extras; only the order id is checked before use.
        orderId = getIntent().getExtras().getString("order_id");
        orderSn = getIntent().getExtras().getString("order_sn");
        // Without an order id there is nothing to load, so the screen closes before any listener
        // is set.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }

        slidebutton.setmCallBack(new CustomSlideToUnlockView.CallBack() {
            @Override
            public void onTimeOutCallBack() {
            }

            @Override
            public void onSuccessCallBack() {
                LatLonPoint currentLocation = getCurrentLocation();
                // Each submit visibility (INVISIBLE for the arrival steps, VISIBLE, GONE) goes to
                // the presenter's arrival check. Each branch refuses to proceed without a fix or
                // with a latitude of zero or below.
                if (btnSubmit.getVisibility() == View.INVISIBLE) {
                    if (currentLocation == null || currentLocation.getLatitude() <= 0) {
                        ToastUtils.showToast("无法获取到定位数据,请检查是否开启了GPS定位");
                        return;
                    }
                    mPresenter.checkArrival();
                } else if (btnSubmit.getVisibility() == View.VISIBLE) {
                    if (currentLocation == null || currentLocation.getLatitude() <= 0) {
                        ToastUtils.showToast("无法获取到定位数据,请检查是否开启了GPS定位");
                        return;
                    }
                    mPresenter.checkArrival();
                } else if (btnSubmit.getVisibility() == View.GONE) {
                    if (currentLocation == null || currentLocation.getLatitude() <= 0) {
                        ToastUtils.showToast("无法获取到定位数据,请检查是否开启了GPS定位");
                        return;
                    }
                    mPresenter.checkArrival();
                }
            }
        });
        //避免滑动冲突
        slidebutton.setOnTouchListener((view, event) -> {
            // 请求所有父视图不拦截触摸事件
            view.getParent().requestDisallowInterceptTouchEvent(true);
            //只有触摸事件为"放开"时，才让父视图重新拦截触摸事件。
            if (MotionEvent.ACTION_UP == event.getAction()) {
                // Only ACTION_UP hands interception back to the parents, so a slide that is under
                // way cannot be taken over by the sheet.
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the slide view still handle the touch itself.
            return false;
        });
        //使用 behavior 初始化一个和 bottom_sheet 关联的 bottomsheet
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // State changes before the first order loads are ignored, since the card needs the
                // order's data.
                OrderItemBean orderInfo = getOrder();
                if (orderInfo == null) {
                    return;
                }
                // Each new state is passed to showRecipientCard. Only statuses 3 and 4 care about
                // it there, and for them hidden and settling fall through to no change.
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        showRecipientCard(orderInfo.getTransporter_status().getStatus(), BottomSheetBehavior.STATE_EXPANDED);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        showRecipientCard(orderInfo.getTransporter_status().getStatus(), BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        showRecipientCard(orderInfo.getTransporter_status().getStatus(), BottomSheetBehavior.STATE_DRAGGING);
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        showRecipientCard(orderInfo.getTransporter_status().getStatus(), BottomSheetBehavior.STATE_HIDDEN);
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        showRecipientCard(orderInfo.getTransporter_status().getStatus(), BottomSheetBehavior.STATE_SETTLING);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        registerLayoutListener();
        // The interval starts here once per initData and is tied to the activity lifecycle.
        startSelfMarkerRefresh();//定时器刷新自身位置

    }

    private void registerLayoutListener() {
        final View root = getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
    }

    @Override
    public void showOrderDetail(BaseResponse<OrderItemBean> respone) {
        if (ResponseUtils.isSuccess(respone)) {
            // bindOrder ends with zoomForStatus, which sets the flag back to true, so it stays
            // false only when bindOrder closes the screen for lacking two addresses.
            routeHandled = false;
            orderItem = respone.getData();
            // Binds the stored order, so everything below reads the same object as getOrder.
            bindOrder(getOrder());
        } else if (ResponseUtils.isLoginExpired(respone)) {
            // An expired login logs out and closes the screen; any other failure shows a toast and
            // also closes it, because the screen cannot work without an order.
            ResponseUtils.logout(true, activity);
            finish();
        } else {
            ResponseUtils.showErrorToast(respone, true, "网络错误，请稍后再试");
            finish();
        }



    }

    /**
     * The status switched on is the cached order's, i.e. the one bound by the last load. Only 2
     * and 4 change the UI here: the slider goes away and the submit button turns back on after 2
     * s. Status 4 also shows llProItem8, hides llProItem7 and sets the peek height to items 2 and
     * 8.
     */
    @Override
    public void showStatusChange(BaseResponse respone) {
        if (ResponseUtils.isSuccess(respone)) {
            if (getOrder() != null) {
                int statuscode = getOrder().getTransporter_status().getStatus();
                switch (statuscode) {
                    case 2:
                        ToastUtils.showToast("取件确认成功");
                        slidebutton.setCanSlide(false);
                        slidebutton.setVisibility(View.GONE);
                        enableSubmitIf(true);
                        break;
                    case 4:
                        slidebutton.setCanSlide(false);
                        slidebutton.setVisibility(View.GONE);
                        llProItem8.setVisibility(View.VISIBLE);
                        updatePeekHeight(null, llProItem2, llProItem8);
                        llProItem7.setVisibility(View.GONE);

                        ToastUtils.showToast("收件确认成功");
                        enableSubmitIf(true);
                        break;
                    default:
                        break;
                }
            }


        } else if (ResponseUtils.isLoginExpired(respone)) {
            ResponseUtils.logout(true, activity);
            finish();
        } else {
            ResponseUtils.showErrorToast(respone, true, "网络错误，请稍后再试");
        }



    }

    /**
     * Shows the timeline with an extra first entry of status 1 dated at the order's take_at time.
     * A non-empty list gets the entry inserted in place at index 0; an empty or null list becomes
     * a single-entry list. Nothing is shown when no order is loaded.
     */
    @Override
    public void showTimeLine(BaseResponse<List<OrderTimeLineBean>> respone) {
        if (ResponseUtils.isSuccess(respone)) {
            if (respone.getData() != null && respone.getData().size() > 0 && getOrder() != null) {
                List<OrderTimeLineBean> data = respone.getData();
                OrderTimeLineBean orderTimeLineBean = new OrderTimeLineBean();
                orderTimeLineBean.setStatus(1);
                orderTimeLineBean.setCreated_at(getOrder().getTake_at());
                data.add(0, orderTimeLineBean);
                TimelineDialog.showTimelineDialog(data, activity);
            } else {
                if (getOrder() != null) {
                    List<OrderTimeLineBean> data = new ArrayList<OrderTimeLineBean>();
                    OrderTimeLineBean orderTimeLineBean = new OrderTimeLineBean();
                    orderTimeLineBean.setStatus(1);
                    orderTimeLineBean.setCreated_at(getOrder().getTake_at());
                    data.add(orderTimeLineBean);
                    TimelineDialog.showTimelineDialog(data, activity);
                }
            }

        } else if (ResponseUtils.isLoginExpired(respone)) {
            ResponseUtils.logout(true, activity);
            finish();
        } else {
            ResponseUtils.showErrorToast(respone, true, "网络错误，请稍后再试");
        }
    }

    private void startSelfMarkerRefresh() {
        // interval(0, 1, MINUTES) fires at once and then every minute. The lifecycle binding
        // disposes it with the activity, and observeOn keeps marker work on the main thread.
        Observable.interval(0, 1, TimeUnit.MINUTES).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aLong -> {
                    if (isFinishing()) {
                        return;
                    }
                    // Skips a tick when either the order or a position is missing, so no marker is
                    // placed without both.
                    if (getOrder() == null || getCurrentLocation() == null) {
                        return;
                    }
                    //移除旧的自身位置标记后重新添加
                    List<Marker> displayMarkers = aMap.getMapScreenMarkers();
                    if (displayMarkers != null && displayMarkers.size() > 0) {
                        for (int i = 0; i < displayMarkers.size(); i++) {
                            Marker tmpMarker = displayMarkers.get(i);
                            Object object = tmpMarker.getObject();
                            // Markers are found by the tag addMarker stored with setObject; only
                            // the rider's tag is removed, so start and end markers stay.
                            if (object != null && object.equals("Marker_Tag_me")) {
                                tmpMarker.remove();
                            }
                        }
                    }
                    addMarker(activity, aMap, "Marker_Tag_me", CoordinateConverter.toLatLng(getCurrentLocation()), "", getMarkerIcon(102));
                }));
    }

    /**
     * Switches the controls to match the transporter status; statuses outside -1 to 5 leave the
     * views as they were.
     */
    private void updateStatusUi(int statuscode) {
        switch (statuscode) {
            case -1://已取消
                rl_cancel_close.setVisibility(View.VISIBLE);
                tv_order_status_change.setText("订单已取消");
                llProItem7.setVisibility(View.GONE);
                //状态的变更,按钮禁用
                lockControls();
                // Runs after the text above was set, so for -1 the bar ends up showing the closed
                // message.
                showClosedNotice(statuscode);
                break;
            case 1:
                showPickupState();
                break;
            case 2:
                showAtPickupState();
                break;
            case 3:
                showDeliveringState();
                break;
            case 4:
                showAtDropOffState();
                break;
            case 5:
                showCompletedState();
                break;
            default:
                break;
        }
    }

    private void showClosedNotice(int statuscode) {
        if (statuscode == -1) {
            rl_cancel_close.setVisibility(View.VISIBLE);
            tv_order_status_change.setText("订单已关闭，请勿继续配送~");
        }
    }

    /**
     * Needs a non-null order with at least two addresses, entry 0 being pickup and entry 1
     * drop-off; otherwise the screen closes. The order of the last steps matters: status UI, then
     * markers (which clear the map and ask for a route), then the camera fit.
     */
    private void bindOrder(OrderItemBean data) {
        if (data == null || data.getTo_address() == null || data.getTo_address().size() < 2) {
            finish();
            return;
        }
        int statuscode = data.getTransporter_status().getStatus();
        //起点地址,纬度,经度
        startPoint = new LatLonPoint(Double.valueOf(data.getTo_address().get(0).getLat()),
                Double.valueOf(data.getTo_address().get(0).getLng()));
        //终点地址,纬度,经度
        endPoint = new LatLonPoint(Double.valueOf(data.getTo_address().get(1).getLat()),
                Double.valueOf(data.getTo_address().get(1).getLng()));

        // Before initData has built the behavior, the card is filled as if collapsed.
        if (sheetBehavior == null) {
            showRecipientCard(statuscode, BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            showRecipientCard(statuscode, sheetBehavior.getState());
        }

        //始终显示第二接单人详情
        showSecondRecipient();
        // Distances over 1000 metres go through DecimalFormatUtils.divide by 1000.0 with 2 as the
        // last argument and get the 公里 suffix. 1000 or less prints the raw metre count, so exactly
        // 1000 shows "1000米" because the test is strictly greater.
        long totaldistance = data.getTotal_distance();
        String dist;
        if (data.getTotal_distance() > 1000) {
            dist = DecimalFormatUtils.divide(data.getTotal_distance(), 1000.0, 2) + "公里";
        } else {
            dist = totaldistance + "米";
        }
        tvDistance.setText(dist);
        tvRemark.setText(data.getRemark());
        tvOrderSn.setText(data.getOrder_sn());
        tvCreatedAt.setText(data.getCreated_at());
        // Property 2 hides the extra order-info block; every other value shows it.
        ll_waimai_info.setVisibility(data.getProperty() == 2 ? View.GONE : View.VISIBLE);
        // A null or empty origin field is shown as an empty string instead of the literal "null".
        tv_origin_at.setText(TextUtils.isEmpty(data.getOrigin_at()) ? "" : data.getOrigin_at());
        tv_origin_money.setText(TextUtils.isEmpty(data.getOrigin_money()) ? "" : data.getOrigin_money());
        tv_is_weather_premium.setText(data.isIs_weather_premium() ? "是" : "否");

        showCompletionTime(data);
        // Only properties 1 to 3 set the label; any other value keeps whatever text the view
        // already had.
        switch (data.getProperty()) {
            case 1:
                tv_property.setText("饿了么");
                break;
            case 2:
                tv_property.setText("专送Pro");
                break;
            case 3:
                tv_property.setText("美团");
                break;
            default:
                break;
        }
        //订单状态变更,ui字段显示调整
        updateStatusUi(statuscode);
        //地图部分逻辑
        refreshMapMarkers(statuscode);
        //视图显示调整
        zoomForStatus();
        // Dismisses the dialog directly, so unlike hideLoading it does not re-enable the slider.
        DialogUtils.dismissLoading();
    }

    /**
     * aMap.clear removes every overlay, route lines included, so the route is requested again each
     * time. rideRoute is reset so the next result is checked afresh. Codes 100, 101 and 102 choose
     * the pickup, drop-off and rider icons.
     */
    private void refreshMapMarkers(int statuscode) {
        //清空其他maker
        aMap.clear();
        rideRoute = null;
        if (getCurrentLocation() != null) {
            addMarker(activity, aMap, "Marker_Tag_me", CoordinateConverter.toLatLng(getCurrentLocation()), "", getMarkerIcon(102));
        }
        if (getStartPoint() != null) {
            addMarker(activity, aMap, "Marker_Tag_start", CoordinateConverter.toLatLng(getStartPoint()), "", getMarkerIcon(100));
        }
        if (getEndPoint() != null) {
            addMarker(activity, aMap, "Marker_Tag_end", CoordinateConverter.toLatLng(getEndPoint()), "", getMarkerIcon(101));
        }

        //已取消的订单不画路线
        if (statuscode != -1) {
            // Cancelled orders get markers only; every other status asks the presenter for a
            // route.
            mPresenter.drawRoute();
        }
    }

    /**
     * Configures the map, turning off its own location layer and zoom controls and registering the
     * click listener. It then creates a new location client that keeps reporting every 2000 ms in
     * high-accuracy mode, since one-shot mode is off.
     */
    @Override
    public void clearRoute() {

        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMapClickListener(this);

        locationClient = new AMapLocationClient(YoudaApplication.getAppContext());
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocationLatest(true);
        locationOption.setOnceLocation(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        if (locationClient != null) {
            locationClient.setLocationOption(locationOption);
            // Stopping before starting makes a client that is already running pick up the new
            // options.
            locationClient.stopLocation();
            //启动定位
            locationClient.startLocation();
        }
    }


    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    LatLonPoint startpoint = result.getStartPos();
                    LatLonPoint targetpoint = result.getTargetPos();
                    // Exact double comparison: only a search whose start and target equal the
                    // stored pickup and drop-off can become rideRoute.
                    if (startpoint.getLatitude() == getStartPoint().getLatitude() && startpoint.getLongitude() == getStartPoint().getLongitude()
                            && targetpoint.getLatitude() == getEndPoint().getLatitude() && targetpoint.getLongitude() == getEndPoint().getLongitude()) {
                        // When the current fix shares the pickup's longitude or its latitude,
                        // rideRoute stays null; otherwise this pickup-to-drop-off result is stored
                        // and, on the next line, drawn in the black style.
                        if (getCurrentLocation() != null && (getCurrentLocation().getLongitude() == getStartPoint().getLongitude() || getCurrentLocation().getLatitude() == getStartPoint().getLatitude())) {
                        } else {
                            rideRoute = result;
                        }
                    }
                    if (result.equals(getRouteResult())) {
                        mPresenter.showRideRoute(result, ContextCompat.getColor(activity, R.color.caldroid_black), 18);
                    } else if (getOrder() != null) {
                        int statuscode = getOrder().getTransporter_status().getStatus();
                        switch (statuscode) {
                            case -1:
                                break;
                            case 1:
                                mPresenter.showRideRoute(result, Color.parseColor("#8BCFFF"), 10);
                                break;
                            case 3:
                                mPresenter.showRideRoute(result, ContextCompat.getColor(activity, R.color.caldroid_black), 18);
                                break;
                            case 2:
                                mPresenter.showRideRoute(result, Color.parseColor("#8BCFFF"), 10);
                                break;
                            case 5:
                                mPresenter.showRideRoute(result, ContextCompat.getColor(activity, R.color.caldroid_black), 18);
                                break;
                            case 4:
                                mPresenter.showRideRoute(result, ContextCompat.getColor(activity, R.color.caldroid_black), 18);
                                break;
                            default:
                                break;
                        }
                    } else {
                        mPresenter.showRideRoute(result, Color.parseColor("#8BCFFF"), 10);
                    }
                } else if (result != null && result.getPaths() == null) {
                    ToastUtils.showToast("对不起，没有搜索到相关数据！");
                }
            } else {
                ToastUtils.showToast("对不起，没有搜索到相关数据！");
            }
        } else {
            // Non-success codes go to the map error helper, which receives the application
            // context.
            AmapErrorHelper.showError(getApplicationContext(), errorCode);
        }
    }

    /**
     * Passing false does nothing, so lockControls' call leaves any pending enable in place; true
     * turns the button on after a delay.
     */
    private void enableSubmitIf(boolean enabled) {
        if (enabled) {
            enableSubmitDelayed();
        }
    }

    private void enableSubmitDelayed() {
        if (btnSubmit != null) {
            // The 2 s timer is tied to the lifecycle, and btnSubmit is checked again when it fires
            // because the views can be unbound by then.
            Observable.timer(2000, TimeUnit.MILLISECONDS)
                    .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe((Long delay) -> {
                if (btnSubmit != null) {
                    btnSubmit.setEnabled(true);
                }
            });
        }
    }

    /**
     * onResume starts the location client again, so the stop here lasts only until the screen is
     * next resumed.
     */
    private void lockControls() {
        enableSubmitIf(false);
        //停止自动定位请求
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        //取消滑动
        slidebutton.setCanSlide(false);
        //收件人拨打电话模块
        ll_phone_3_1.setEnabled(false);
        ll_phone_3_2.setEnabled(false);
        imageview1.setEnabled(false);
        ButtonUtils.setEnabled(btnSubmit, false, 0);
    }

    private void enableControls() {
        // Starts location only when the client exists and is not already running; the view null
        // checks let this run from the bus event whatever the binding state.
        if (locationClient != null && !locationClient.isStarted()) {
            //启动自动定位请求
            locationClient.startLocation();
        }
        //允许滑动
        if (slidebutton != null) {
            slidebutton.setCanSlide(true);
        }
        //收件人拨打电话模块
        if (ll_phone_3_1 != null) {
            ll_phone_3_1.setEnabled(true);
        }
        if (ll_phone_3_2 != null) {
            ll_phone_3_2.setEnabled(true);
        }
        if (imageview1 != null) {
            imageview1.setEnabled(true);
        }

        ButtonUtils.setEnabled(btnSubmit, true, 0);
    }

    /**
     * The tag stored with setObject is how the refresh timer finds the rider marker. A marker with
     * text is anchored at (0.5, 0.8) and the rider marker without text is centred. Every call here
     * passes an empty snippet, so pickup and drop-off markers keep the library's default anchor.
     */
    private void addMarker(Context context, AMap map, String markertag, LatLng position, CharSequence snippet, @DrawableRes int iconId) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView(context, snippet, iconId)))
                .position(position)
                .draggable(false);
        if (!TextUtils.isEmpty(snippet)) {
            markerOptions.anchor(0.5f, 0.8f);
        } else {
            if ("Marker_Tag_me".equals(markertag)) {
                markerOptions.anchor(0.5f, 0.5f);
            }
        }
        map.addMarker(markerOptions).setObject(markertag);
    }

    // 100 起点, 101 终点, 102 自身位置
    private int getMarkerIcon(int markercode) {
        // Any code other than 100, 101 or 102 yields 0, meaning no drawable.
        switch (markercode) {
            case 102:
                return R.drawable.ic_bicycle;
            case 100:
                return R.drawable.icon_start;
            case 101:
                return R.drawable.icon_end;
        }
        return 0;
    }

    /**
     * Builds the view turned into a marker bitmap. Text longer than 4 characters gets the wider
     * background, and empty text hides the label so only the icon shows.
     */
    public static View createMarkerView(Context context, CharSequence markerName, @DrawableRes int iconResId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View markerView = inflater.inflate(R.layout.marker_text_view, null);
        TextView textView = markerView.findViewById(R.id.name_text_view);
        ImageView imageView = markerView.findViewById(R.id.iv_bike);
        if (markerName.length() > 4) {
            textView.setBackgroundResource(R.drawable.marker_text_two_words_bg);
        } else {
            textView.setBackgroundResource(R.drawable.marker_text_two_words_bg_normal);
        }
        textView.setText(markerName);
        textView.setVisibility(TextUtils.isEmpty(markerName) ? View.GONE : View.VISIBLE);
        imageView.setImageResource(iconResId);
        return markerView;
    }

    private void animateCameraTo(CameraUpdate cameraUpdate, AMap.CancelableCallback callback) {
        aMap.animateCamera(cameraUpdate, 1000, callback);
    }

    /**
     * Fits the rider, pickup and drop-off, whichever are known. With a fix, the presenter's
     * getBoundsAround receives the rider position as its first argument; without one, getBounds
     * gets the plain list. Padding is 100 px and the camera moves without animation.
     */
    private void zoomToAllPoints() {
        if (aMap == null) {
            return;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        if (getCurrentLocation() != null) {
            points.add(CoordinateConverter.toLatLng(getCurrentLocation()));
        }
        if (getStartPoint() != null) {
            points.add(CoordinateConverter.toLatLng(getStartPoint()));
        }
        if (getEndPoint() != null) {
            points.add(CoordinateConverter.toLatLng(getEndPoint()));
        }
        LatLngBounds bounds = getCurrentLocation() == null ? mPresenter.getBounds(points) : mPresenter.getBoundsAround(CoordinateConverter.toLatLng(getCurrentLocation()), points);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * Same fitting as zoomToAllPoints, limited to the rider and pickup.
     */
    private void zoomToSelfAndStart() {
        if (aMap == null) {
            return;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        if (getCurrentLocation() != null) {
            points.add(CoordinateConverter.toLatLng(getCurrentLocation()));
        }
        if (getStartPoint() != null) {
            points.add(CoordinateConverter.toLatLng(getStartPoint()));
        }
        LatLngBounds bounds = getCurrentLocation() == null ? mPresenter.getBounds(points) : mPresenter.getBoundsAround(CoordinateConverter.toLatLng(getCurrentLocation()), points);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));

    }
    /**
     * Same fitting as zoomToAllPoints, limited to the rider and drop-off.
     */
    private void zoomToSelfAndEnd() {
        if (aMap == null) {
            return;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        if (getCurrentLocation() != null) {
            points.add(CoordinateConverter.toLatLng(getCurrentLocation()));
        }
        if (getEndPoint() != null) {
            points.add(CoordinateConverter.toLatLng(getEndPoint()));
        }
        LatLngBounds bounds = getCurrentLocation() == null ? mPresenter.getBounds(points) : mPresenter.getBoundsAround(CoordinateConverter.toLatLng(getCurrentLocation()), points);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * Leaves the rider out and always uses the plain bounds, as used for a cancelled order.
     */
    private void zoomToStartAndEnd() {
        if (aMap == null) {
            return;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        if (getStartPoint() != null) {
            points.add(CoordinateConverter.toLatLng(getStartPoint()));
        }
        if (getEndPoint() != null) {
            points.add(CoordinateConverter.toLatLng(getEndPoint()));
        }
        LatLngBounds bounds = mPresenter.getBounds(points);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * Refits by status: -1 pickup and drop-off, 1 and 2 rider and pickup, 3 and 4 rider and
     * drop-off, 5 all three. The flag is set even for unknown statuses, but only when an order is
     * loaded.
     */
    private void zoomForStatus(){
        if (getOrder() != null) {
            routeHandled = true;
            int statuscode = getOrder().getTransporter_status().getStatus();
            switch (statuscode) {
                case -1://已取消
                    zoomToStartAndEnd();
                    break;
                case 1:
                    zoomToSelfAndStart();
                     break;
                case 2:
                    zoomToSelfAndStart();
                    break;
                case 3:
                    zoomToSelfAndEnd();

                    break;
                case 4:
                    zoomToSelfAndEnd();
                    break;
                case 5:
                    zoomToAllPoints();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Statuses -1, 1, 2 and 5 always show the first recipient in the first card. For 3 and 4,
     * collapsed shows the second recipient there, while expanded or dragging shows the first;
     * other sheet states leave the card unchanged. Example: status 3 collapsed shows to_address
     * entry 1, which is also the number ll_phone_3_1 then calls.
     */
    void showRecipientCard(int statuscode, int state) {
        switch (statuscode) {
            case -1:
                showFirstRecipient();
                break;
            case 1:
                showFirstRecipient();
                break;
            case 2:
                showFirstRecipient();
                break;
            case 3:
                switch (state) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        showFirstRecipient();
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        showFirstSlotSecondRecipient();
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        showFirstRecipient();
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                switch (state) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        showFirstRecipient();
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        showFirstSlotSecondRecipient();
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        showFirstRecipient();
                        break;
                    default:
                        break;
                }
                break;
            case 5:
                showFirstRecipient();
                break;
            default:
                break;
        }
    }

//    状态变更时,需要一次更改的尺寸
void updatePeekHeight(View first,View second,View third){
    // Adds the measured heights of the non-null views, as measured in the last layout pass; with
    // none given the peek height becomes 0. Needs sheetBehavior from initData.
    int height = 0;
    if (first != null) {
        height = first.getMeasuredHeight();
    }
    if (second != null) {
        height = height + second.getMeasuredHeight();
    }
    if (third != null) {
        height = height + third.getMeasuredHeight();
    }
    sheetBehavior.setPeekHeight(height);

}

    /**
     * Status 2: the slider is gone and a visible 取件 button takes its place, and the peek height
     * covers items 7, 2 and 3_1.
     */
    private void showAtPickupState() {
        slidebutton.setCanSlide(false);
        slidebutton.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setText("取件");
        updatePeekHeight(llProItem7, llProItem2, llProItem31);
    }

    /**
     * Status 1: the slider is active and the submit button is INVISIBLE, keeping its space; the
     * slide callback still reaches the arrival check in this state.
     */
    private void showPickupState() {
        slidebutton.setTextHint("右滑到达发件处");
        slidebutton.setVisibility(View.VISIBLE);
        slidebutton.setCanSlide(true);
        btnSubmit.setVisibility(View.INVISIBLE);
        btnSubmit.setText(getResources().getString(R.string.take_number));

        updatePeekHeight(llProItem7, llProItem2, llProItem31);
    }

    /**
     * Fills the first card from to_address entry 0 and the to_user name. For property 1 with
     * origin_extra, the name gets " #" plus the extra and a two-colour span split at lastIndexOf("
     * #"); for name "AB" and extra "7" the text is "AB #7" and the split index is 2.
     */
    private void showFirstRecipient() {
        OrderItemBean data = getOrder();
        if (data != null) {
            ll_phone_3_1.setVisibility(View.VISIBLE);

            //显示第一接收人信息
            iv_phone_3_1.setImageResource(R.drawable.ic_phone);
            tv_person_3_1.setText(data.getTo_address().get(0).getPerson());

            CharSequence charSequence = null;
            String longname = "";
            if (data.getProperty() == 1) {
                if (TextUtils.isEmpty(data.getOrigin_extra())) {
                    longname = data.getTo_user().getName();
                } else {
                    longname = data.getTo_user().getName() + " #" + data.getOrigin_extra();
                    charSequence = CommonUtils.buildColoredSpan(longname, "#373737", 1.0f, longname.lastIndexOf(" #"), "#1FA2FF", 1.0f);
                }
            } else {
                longname = data.getTo_user().getName();
            }
            tv_name_3_1.setText(charSequence == null ? longname : charSequence);
            tv_formatted_address_address_3_1.setText(data.getTo_address().get(0).getFormatted_address() + " " + data.getTo_address().get(0).getAddress());
            iv_process_3_1.setImageResource(R.drawable.recipient_4);
        }
    }

    /**
     * Fills the second card from to_address entry 1, using that address's own name rather than
     * to_user.
     */
    private void showSecondRecipient() {
        OrderItemBean data = getOrder();
        if (data != null) {
            ll_phone_3_2.setVisibility(View.VISIBLE);

            iv_phone_3_2.setImageResource(R.drawable.order_preview_phone_man);
            tv_person_3_2.setText(data.getTo_address().get(1).getPerson());
            tv_name_3_2.setText(data.getTo_address().get(1).getName());
            tv_formatted_address_address_3_2.setText(data.getTo_address().get(1).getFormatted_address() + " " + data.getTo_address().get(1).getAddress());
            iv_process_3_2.setImageResource(R.drawable.recipient_0);
        }
    }

    /**
     * Puts entry 1's contact into the first card, with the second-recipient icons, for statuses 3
     * and 4 while collapsed.
     */
    private void showFirstSlotSecondRecipient() {
        OrderItemBean data = getOrder();
        if (data != null) {
            ll_phone_3_1.setVisibility(View.VISIBLE);
            //在第一栏显示第二接收人的信息
            iv_phone_3_1.setImageResource(R.drawable.order_preview_phone_man);
            tv_person_3_1.setText(data.getTo_address().get(1).getPerson());
            tv_name_3_1.setText(data.getTo_address().get(1).getName());
            tv_formatted_address_address_3_1.setText(data.getTo_address().get(1).getFormatted_address() + " " + data.getTo_address().get(1).getAddress());
            iv_process_3_1.setImageResource(R.drawable.recipient_0);
        }
    }

    /**
     * Status 4: the slider is gone and a visible 送达 button takes its place.
     */
    private void showAtDropOffState() {
        slidebutton.setCanSlide(false);
        slidebutton.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setText("送达");
        updatePeekHeight(llProItem7, llProItem2, llProItem31);
    }

    /**
     * Status 3: the slider asks to arrive at the drop-off and the button is INVISIBLE, as in
     * status 1.
     */
    private void showDeliveringState() {
        slidebutton.setTextHint("右滑到达收件处");
        slidebutton.setVisibility(View.VISIBLE);
        slidebutton.setCanSlide(true);
        btnSubmit.setVisibility(View.INVISIBLE);
        btnSubmit.setText("送达");
        updatePeekHeight(llProItem7, llProItem2, llProItem31);
    }

    /**
     * Status 5: the button stays visible but disabled, and the peek height leaves out item 7.
     */
    private void showCompletedState() {
        slidebutton.setCanSlide(false);
        slidebutton.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setText(getResources().getString(R.string.setteld));
        btnSubmit.setEnabled(false);
        updatePeekHeight(null, llProItem2, llProItem8);

    }

    private void showCompletionTime(OrderItemBean data) {
        // Only status 5 writes this text; other statuses leave the view as it was.
        int statuscode = data.getTransporter_status().getStatus();
        if (statuscode == 5) {
            tvTotalTime.setText("恭喜您配送完成");
        }
    }

    @Override
    public OrderItemBean getOrder() {
        return orderItem;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order;
    }

    @Override
    protected boolean useImmersionBar() {
        // Sets the status bar to dark font without fitting system windows, then returns false to
        // the base class.
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Injects the presenter with a module built around this activity as its view.
        DaggerOrderExpressComponent.builder()
                .appComponent(appComponent)
                .orderExpressModelModule(new OrderExpressModelModule(this))
                .build()
                .injectOrderExpressActivity(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must receive the saved bundle before getMap is used. The first camera
        // centres on the app-wide last location, or on fixed coordinates when none exists, at zoom
        // 11.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mMapView.getMap();
            LatLng latLng = YoudaApplication.getLocation() == null ? new LatLng(30.581640, 114.321596) : new LatLng(YoudaApplication.getLocation().getLatitude(), YoudaApplication.getLocation().getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11));
        }
        // Permission handling is started by the presenter once the map exists.
        mPresenter.requestPermissions();
    }
    @Override
    public FragmentActivity getHostActivity() {
        return activity;
    }
    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Timber.d(TAG, "onSaveInstanceState()");
        super.onSaveInstanceState(outState);
        // Map views need the instance-state, resume, pause and destroy calls passed on along with
        // the activity's.
        if (null != mMapView) {
            mMapView.onSaveInstanceState(outState);
        }// 此方法必须重写
    }

    @Override
    protected void onResume() {
        Timber.d(TAG, "onResume()");
        super.onResume();
        if (null != mMapView) {
            mMapView.onResume();
        }// 此方法必须重写
        if (locationClient != null) {
            // Restarts location that onPause or lockControls stopped.
            locationClient.startLocation();
        }

        // Each resume reloads the order while alive, so bindOrder redraws markers and refits
        // the camera every time the screen returns.
        if (isActivityAlive()) {
            mPresenter.loadOrder();
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (!CommonUtils.isGpsEnabled(YoudaApplication.getAppContext())) {
            ToastUtils.showToast(getResources().getString(R.string.gps_is_in_setting));
            return;
        }
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                YoudaApplication.setLocation(aMapLocation);
                if (myLocation != null) {
                    if (getCurrentLocation().getLatitude() != aMapLocation.getLatitude() || getCurrentLocation().getLongitude() != aMapLocation.getLongitude()) {
                        myLocation = CoordinateConverter.toLatLonPoint(aMapLocation);
                        OrderItemBean processingOrder = getOrder();
                        if (processingOrder != null) {
                            refreshMapMarkers(processingOrder.getTransporter_status().getStatus());
                        }
                    }
                } else {
                    myLocation = CoordinateConverter.toLatLonPoint(aMapLocation);
                }
                if (!routeHandled) {
                    zoomForStatus();
                }
            } else {
                // Failed fixes are only logged; position and markers stay as they were.
                Timber.d(TAG, "AmapError location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }

        }
    }

    /**
     * Only ride routes are searched here, so the other result callbacks are empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
    @Override
    protected void onPause() {
        Timber.d(TAG, "onPause()");
        super.onPause();
        if (null != mMapView) {
            mMapView.onPause();
        }// 此方法必须重写
        if (locationClient != null) {
            // 停止定位
            locationClient.stopLocation();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Asks other screens to refresh their status before the default back handling closes this
        // one.
        EventBus.getDefault().post("fresh_now", "com.quataro.youdaqishi.eventbus_refresh_status");
        super.onBackPressedSupport();

    }

    @Override
    protected void onDestroy() {
        Timber.d(TAG, "onDestroy()");
        // Posts the same refresh event as back and the toolbar exit, then tears down the map view
        // and the location client.
        EventBus.getDefault().post("fresh_now", "com.quataro.youdaqishi.eventbus_refresh_status");
        super.onDestroy();
        if (null != mMapView) {
            mMapView.onDestroy();
        }// 此方法必须重写
        if (null != locationClient) {
            // 销毁定位客户端及其资源
            locationClient.onDestroy();
        }
    }

}
