/*
 * Shows one finished order read-only on an AMap screen with a draggable bottom sheet. The intent
 * supplies the order ids, onCreate sets up the map and its first camera position, and every
 * onResume asks OrderExpressPresenter to load the order. The presenter answers through
 * showOrderDetail; bindOrder then fills the address cards and detail rows, draws markers, asks the
 * presenter for the ride route and fits the camera. Ride search results come back through
 * onRideRouteSearched, which keeps the result. startPoint, endPoint, orderItem, aMap and rideRoute
 * are the state shared with the presenter through the OrderDetailView getters.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.jess.arms.di.component.AppComponent;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderTimeLineBean;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.DecimalFormatUtils;
import com.quataro.youdaqishi.app.utils.DialogUtils;
import com.quataro.youdaqishi.app.utils.ToastUtils;
import com.quataro.youdaqishi.app.utils.map.convert.CoordinateConverter;
import com.quataro.youdaqishi.app.utils.map.helper.AmapErrorHelper;
import com.quataro.youdaqishi.app.utils.order.CallDialogUtil;
import com.quataro.youdaqishi.app.utils.response.ResponseUtils;
import com.quataro.youdaqishi.contract.OrderDetailView;
import com.quataro.youdaqishi.di.component.DaggerOrderExpressComponent;
import com.quataro.youdaqishi.di.module.OrderExpressModelModule;
import com.quataro.youdaqishi.mvp.presenter.OrderExpressPresenter;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.quataro.youdaqishi.mvp.ui.widget.triangle.PopupAnchor;
import com.quataro.youdaqishi.mvp.ui.widget.triangle.PopupBuilder;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单完成页: a delivered order (status 5), read only. The map shows the pickup and delivery
 * markers and the ride route between them; the sheet shows both addresses and the order's details.
 * Same presenter, component and helpers as the other two order screens.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squraborderarouter/orderover")
public class OrderOverActivity extends
        BaseSupportActivity<OrderExpressPresenter> implements
        RouteSearch.OnRouteSearchListener,
        OrderDetailView {

    /**
     * Required: initData closes the screen when it is empty. The presenter reads it through
     * getOrderId.
     */
    private String orderId;
    private String orderSn;

    /**
     * Pickup and delivery coordinates, set from to_address 0 and 1 in bindOrder. They stay null
     * until the first successful load, and the marker and zoom code checks for that.
     */
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;

    /**
     * Stays null when initData closed the screen early; the swipe-up branch checks for that.
     */
    private BottomSheetBehavior sheetBehavior;

    /**
     * Replaced only by a successful showOrderDetail. All readers go through getOrder().
     */
    private OrderItemBean orderItem;

    /**
     * Taken from mMapView in onCreate and handed to the presenter through getMap().
     */
    private AMap aMap;

    /**
     * Created lazily by getRouteSearch().
     */
    private RouteSearch routeSearch;
    /**
     * The last ride-route result that had at least one path, returned to the presenter by
     * getRouteResult(). It is null until such a search succeeds.
     */
    private RideRouteResult rideRoute;

    /**
     * onCreate, onResume, onPause, onSaveInstanceState and onDestroy each forward to this map
     * view, which AMap's map views require.
     */
    @BindView(R.id.mapView)
    TextureMapView mMapView;
    @BindView(R.id.toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.toolbar_right)
    ColorFilterImageView ivToolbarRight;

    /**
     * Hidden while the sheet is expanded and shown again when it collapses through the swipe-up
     * icon.
     */
    @BindView(R.id.ll_pro_item_1)
    FrameLayout llProItem1;
    @BindView(R.id.imageview1)
    ImageView imageview1;
    @BindView(R.id.imageview2_minus)
    ImageView imageview2Minus;
    @BindView(R.id.imageview2_plus)
    ImageView imageview2Plus;
    @BindView(R.id.imageview3)
    ImageView imageview3;

    @BindView(R.id.ll_pro_item_2)
    LinearLayout llProItem2;
    @BindView(R.id.iv_swipeup)
    ImageView ivSwipeup;

    //2个地址
    @BindView(R.id.ll_pro_item_3_1)
    LinearLayout llProItem31;
    @BindView(R.id.iv_process_3_1)
    ImageView iv_process_3_1;
    @BindView(R.id.tv_name_3_1)
    TextView tv_name_3_1;
    @BindView(R.id.tv_formatted_address_address_3_1)
    TextView tv_formatted_address_address_3_1;
    @BindView(R.id.ll_phone_3_1)
    LinearLayout ll_phone_3_1;
    @BindView(R.id.iv_phone_3_1)
    ImageView iv_phone_3_1;
    @BindView(R.id.tv_person_3_1)
    TextView tv_person_3_1;

    @BindView(R.id.ll_pro_item_3_2)
    LinearLayout llProItem32;
    @BindView(R.id.iv_process_3_2)
    ImageView iv_process_3_2;
    @BindView(R.id.tv_name_3_2)
    TextView tv_name_3_2;
    @BindView(R.id.tv_formatted_address_address_3_2)
    TextView tv_formatted_address_address_3_2;
    @BindView(R.id.ll_phone_3_2)
    LinearLayout ll_phone_3_2;
    @BindView(R.id.iv_phone_3_2)
    ImageView iv_phone_3_2;
    @BindView(R.id.tv_person_3_2)
    TextView tv_person_3_2;

    @BindView(R.id.ll_pro_item_6)
    LinearLayout llProItem6;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_created_at)
    TextView tvCreatedAt;

    @BindView(R.id.ll_waimai_info)
    LinearLayout ll_waimai_info;
    @BindView(R.id.tv_origin_at)
    TextView tv_origin_at;
    @BindView(R.id.tv_origin_money)
    TextView tv_origin_money;
    @BindView(R.id.tv_is_weather_premium)
    TextView tv_is_weather_premium;

    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_property)
    TextView tv_property;

    @BindView(R.id.bottom_sheet)
    View bottomSheet;

    /**
     * Only supplies the layout resource id; no view is touched here.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_over;
    }

    /**
     * Lets content extend under the status bar and uses dark status-bar icons.
     */
    @Override
    protected boolean useImmersionBar() {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        return false;
    }

    /**
     * Passes this screen as the module's view, so the presenter talks back through the
     * OrderDetailView methods below.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderExpressComponent
                .builder()
                .appComponent(appComponent)
                .orderExpressModelModule(new OrderExpressModelModule(this))
                .build()
                .injectOrderOverActivity(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both ids come from the launching intent. An empty order_id closes the screen before any
        // listener is set up.
        orderId = getIntent().getExtras().getString("order_id");
        orderSn = getIntent().getExtras().getString("order_sn");

        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        // BottomSheetBehavior.from throws IllegalArgumentException unless bottomSheet's layout
        // params carry a BottomSheetBehavior.
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setBottomSheetCallback(new OrderOverBottomSheetCallback(this));
        // The layout listener is registered last, after the sheet behavior exists.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new OrderOverLayoutListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view receives the saved state before getMap() is called on it.
        mMapView.onCreate(savedInstanceState);
        // The camera starts at the last known location at zoom 11, or at a fixed fallback point.
        // Binding the order later fits it to the order's two points.
        if (aMap == null) {
            aMap = mMapView.getMap();
            LatLng latLng = YoudaApplication.getLocation() == null ? new LatLng(30.581640, 114.321596) : new LatLng(YoudaApplication.getLocation().getLatitude(), YoudaApplication.getLocation().getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11));
        }
        mPresenter.requestPermissions();
    }

    @Override
    protected void onResume() {
        Timber.d(TAG, "onResume()");
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
        // The order is reloaded on every resume, which redraws the cards, markers and route.
        if (isActivityAlive()) {
            mPresenter.loadOrder();
        }
    }

    @Override
    protected void onPause() {
        Timber.d(TAG, "onPause()");
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Timber.d(TAG, "onSaveInstanceState()");
        // The map's state goes into the same bundle that onCreate later passes back to
        // mMapView.onCreate.
        super.onSaveInstanceState(outState);
        if (mMapView != null)
            mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        Timber.d(TAG, "onDestroy()");
        super.onDestroy();
        // After this call the map view's map must not be used again.
        if (mMapView != null)
            mMapView.onDestroy();
    }

    /**
     * ButterKnife routes all ten ids here. Branches compare the view object with bound fields,
     * except R.id.action, which is matched by id because no field is bound to it.
     */
    @OnClick({R.id.action, R.id.toolbar_left, R.id.toolbar_right, R.id.imageview1, R.id.imageview2_plus,
            R.id.imageview2_minus, R.id.imageview3, R.id.iv_swipeup, R.id.ll_phone_3_1, R.id.ll_phone_3_2})
    public void onViewClicked(View view) {
        // Each tap target first drops repeated taps via isDoubleClick.
        if (CommonUtils.isDoubleClick()) {
            return;
        }
        if (view == ivToolbarLeft || view.getId() == R.id.action) {
            finish();
        } else if (view == ivToolbarRight) {//联系客服
            // A fresh popup is built on every tap, bound through
            // OrderOverContactPopupBindListener.
            PopupBuilder contactPopup = PopupBuilder.create();
            contactPopup.setActivity(this);
            contactPopup.setContentView(R.layout.popup_order_over_contact);
            contactPopup.setAnimationStyle(R.style.PopupAnimationScaleFromLeftTop);
            contactPopup.setListener(new OrderOverContactPopupBindListener(this));
            contactPopup.setDismissible(true);

            contactPopup.show();
            // Shown first, then placed next to the toolbar's right icon by PopupAnchor.
            PopupAnchor.show(contactPopup, 25, activity, ivToolbarRight, -35);
        } else if (view == imageview1) {
            // For a finished order the presenter only says so.
            mPresenter.openNavigation();
        } else if (view == imageview2Plus) {//放大地图
            // Zooming in or out animates for 1000 ms through animateCamera, with no completion
            // callback.
            animateCamera(CameraUpdateFactory.zoomIn(), null);
        } else if (view == imageview2Minus) {//缩小地图
            animateCamera(CameraUpdateFactory.zoomOut(), null);
        } else if (view == imageview3) {
            // Fits the camera again to whichever of the two order points are set.
            zoomToAllPoints();
        } else if (view == ivSwipeup) {//展开收起bottomsheet
            // Before the first load, or when initData closed the screen early, there is nothing to
            // toggle.
            if (getOrder() == null || sheetBehavior == null) {
                return;
            }
            // The finished order always shows address 0 in the first slot, so only the sheet,
            // its icon and llProItem1 change.
            switch (sheetBehavior.getState()) {
                case BottomSheetBehavior.STATE_EXPANDED:
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    ivSwipeup.setImageResource(R.drawable.arrow_up);
                    llProItem1.setVisibility(View.VISIBLE);
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    ivSwipeup.setImageResource(R.drawable.arrow_down);
                    llProItem1.setVisibility(View.GONE);
                    break;
                // Dragging, settling or hidden states fall through, so a tap during an animation
                // changes nothing.
                default:
                    break;
            }
        } else if (view == ll_phone_3_1) {// 联系发件人
            callAddress(0);
        } else if (view == ll_phone_3_2) {// 联系收件人
            callAddress(1);
        }
    }

    /**
     * Dials the person at to_address[index] through the call dialog. As on the other order
     * screens, this needs to_user and at least two addresses; otherwise it shows the retry toast
     * and reloads the order.
     */
    private void callAddress(int index) {
        OrderItemBean order = getOrder();
        if (order != null
                && order.getTo_address() != null
                && order.getTo_user() != null
                && order.getTo_address().size() > 1) {
            // Because size() > 1 was checked, index 0 or 1 is always in range.
            CallDialogUtil.showCallDialog(getHostActivity(),
                    order.getTo_address().get(index).getPerson(),
                    order.getTo_address().get(index).getTel(),
                    order.getTo_address().get(index).getTel());
        } else {
            ToastUtils.showToast("网络开小差,请稍等再试");
            if (isActivityAlive()) {
                mPresenter.loadOrder();
            }
        }
    }

    @Override
    public void showOrderDetail(BaseResponse<OrderItemBean> response) {
        // Only a successful response replaces orderItem. An expired login logs out and closes, and
        // any other failure shows a toast and closes.
        if (ResponseUtils.isSuccess(response)) {
            orderItem = response.getData();
            // bindOrder reads the order again through getOrder(), so orderItem must be assigned
            // first.
            bindOrder(getOrder());
        } else if (ResponseUtils.isLoginExpired(response)) {
            ResponseUtils.logout(true, activity);
            finish();
        } else {
            ResponseUtils.showErrorToast(response, true, "网络错误，请稍后再试");
            finish();
        }
    }

    /**
     * Turns a loaded order into screen state. It runs on every successful load, so every view it
     * sets is overwritten on each resume.
     */
    private void bindOrder(OrderItemBean order) {
        // Address 0 is the pickup point and address 1 the delivery point. An order with fewer than
        // two addresses closes the screen.
        if (order == null || order.getTo_address() == null || order.getTo_address().size() < 2) {
            finish();
            return;
        }
        // Lat and lng arrive as strings. Double.valueOf throws NumberFormatException on a blank or
        // non-numeric value, before any card is filled.
        startPoint = new LatLonPoint(
                Double.valueOf(order.getTo_address().get(0).getLat()),
                Double.valueOf(order.getTo_address().get(0).getLng()));
        endPoint = new LatLonPoint(
                Double.valueOf(order.getTo_address().get(1).getLat()),
                Double.valueOf(order.getTo_address().get(1).getLng()));

        // The card methods fetch the order through getOrder(), which holds the same object passed
        // in here.
        showFirstAddress();
        showSecondAddress();

        // Distances above 1000 m are shown in km with two decimals; 1000 m and less in m.
        long distance = order.getTotal_distance();
        // For example, 1500 gives 1500 / 1000 = 1.5 with the km suffix, while exactly 1000 stays
        // in metres because the test is strictly greater.
        if (distance > 1000) {
            tvDistance.setText(DecimalFormatUtils.divide(distance, 1000d, 2) + "公里");
        } else {
            tvDistance.setText(distance + "米");
        }
        tvRemark.setText(order.getRemark());
        tvOrderSn.setText(order.getOrder_sn());
        tvCreatedAt.setText(order.getCreated_at());
        // Property 2 hides the extra info block, and any other value shows it.
        ll_waimai_info.setVisibility(order.getProperty() == 2 ? View.GONE : View.VISIBLE);
        // TextUtils.isEmpty also covers null, so missing origin fields show as blank text.
        tv_origin_at.setText(TextUtils.isEmpty(order.getOrigin_at()) ? "" : order.getOrigin_at());
        tv_origin_money.setText(TextUtils.isEmpty(order.getOrigin_money()) ? "" : order.getOrigin_money());
        tv_is_weather_premium.setText(order.isIs_weather_premium() ? "是" : "否");
        // Property values other than 1, 2 and 3 leave tv_property as it was.
        switch (order.getProperty()) {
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

        // Markers come before the route because drawMarkers clears the map; in the reverse order
        // the clear would erase the route.
        drawMarkers();
        // For a finished order the presenter plans the pickup → delivery ride route once and
        // redraws the kept result on later loads.
        mPresenter.drawRoute();
        // Runs after both points are set, so the camera fits the new order.
        zoomToAllPoints();
        // Reached only on the success path; the failing branches of showOrderDetail close the
        // screen instead.
        DialogUtils.dismissLoading();
    }

    /**
     * Fills the pickup card from address 0 and to_user's name.
     */
    private void showFirstAddress() {
        OrderItemBean order = getOrder();
        // Relies on bindOrder's check that to_address has at least two entries, and also needs
        // to_user to be set.
        if (order != null) {
            ll_phone_3_1.setVisibility(View.VISIBLE);
            iv_phone_3_1.setImageResource(R.drawable.ic_phone);
            tv_person_3_1.setText(order.getTo_address().get(0).getPerson());

            CharSequence span = null;
            String originName;
            // Only property 1 with a non-empty origin_extra gets the " #extra" suffix, coloured
            // from its last " #".
            if (order.getProperty() == 1 && !TextUtils.isEmpty(order.getOrigin_extra())) {
                originName = order.getTo_user().getName() + " #" + order.getOrigin_extra();
                // For to_user name "Shop" and origin_extra "12", originName is "Shop #12" and
                // lastIndexOf(" #") is 4, the index handed to buildColoredSpan where the two
                // colours meet.
                span = CommonUtils.buildColoredSpan(originName, "#373737", 1.0F, originName.lastIndexOf(" #"), "#1FA2FF", 1.0F);
            } else {
                originName = order.getTo_user().getName();
            }
            tv_name_3_1.setText(span == null ? originName : span);
            // The formatted address and the address line are joined with a single space.
            tv_formatted_address_address_3_1.setText(order.getTo_address().get(0).getFormatted_address() + " " + order.getTo_address().get(0).getAddress());
            iv_process_3_1.setImageResource(R.drawable.recipient_4);
        }
    }

    /**
     * Fills the delivery card from address 1 only; its title comes from that entry's own name, not
     * from to_user.
     */
    private void showSecondAddress() {
        OrderItemBean order = getOrder();
        if (order != null) {
            ll_phone_3_2.setVisibility(View.VISIBLE);
            iv_phone_3_2.setImageResource(R.drawable.order_preview_phone_man);
            tv_person_3_2.setText(order.getTo_address().get(1).getPerson());
            tv_name_3_2.setText(order.getTo_address().get(1).getName());
            tv_formatted_address_address_3_2.setText(order.getTo_address().get(1).getFormatted_address() + " " + order.getTo_address().get(1).getAddress());
            iv_process_3_2.setImageResource(R.drawable.recipient_0);
        }
    }

    /**
     * Sets the sheet's peek height to the sum of the given views' measured heights, skipping
     * nulls. OrderOverLayoutListener calls it on every layout pass once the order is loaded.
     */
    void updatePeekHeight(View first, View second, View third) {
        int height = 0;
        if (first != null) {
            height += first.getMeasuredHeight();
        }
        if (second != null) {
            height += second.getMeasuredHeight();
        }
        if (third != null) {
            height += third.getMeasuredHeight();
        }
        // With all three views null the peek height becomes 0.
        sheetBehavior.setPeekHeight(height);
    }

    private void drawMarkers() {
        // Clearing also removes the route drawn for the previous load.
        aMap.clear();
        // Each marker is skipped while its point is still null.
        if (getStartPoint() != null) {
            addMarker(CoordinateConverter.toLatLng(getStartPoint()), R.drawable.icon_start);
        }
        if (getEndPoint() != null) {
            addMarker(CoordinateConverter.toLatLng(getEndPoint()), R.drawable.icon_end);
        }
    }

    private void addMarker(LatLng position, @DrawableRes int iconId) {
        // The icon reuses OrderCloseActivity's marker view, and the markers cannot be dragged.
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(OrderCloseActivity.createMarkerView(activity, "", iconId)))
                .position(position)
                .draggable(false);
        aMap.addMarker(markerOptions);
    }

    private void zoomToAllPoints() {
        // Does nothing until onCreate has taken the map from mMapView.
        if (aMap == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        if (getStartPoint() != null) {
            points.add(CoordinateConverter.toLatLng(getStartPoint()));
        }
        if (getEndPoint() != null) {
            points.add(CoordinateConverter.toLatLng(getEndPoint()));
        }
        LatLngBounds bounds = mPresenter.getBounds(points);
        // The 100 px padding keeps markers off the map edges.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    private void animateCamera(CameraUpdate cameraUpdate, AMap.CancelableCallback callback) {
        // Every call animates for 1000 ms. callback may be null, as both zoom buttons pass.
        aMap.animateCamera(cameraUpdate, 1000, callback);
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        // There are three outcomes. Success with at least one path is stored and drawn; success
        // without paths shows a no-data toast; any other code goes to AmapErrorHelper.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                // Only the pickup → delivery route is searched here, so the result is kept for
                // the presenter to redraw on later loads.
                rideRoute = result;
                mPresenter.showRideRoute(result, ContextCompat.getColor(activity, R.color.caldroid_black), 18);
            } else {
                ToastUtils.showToast("对不起，没有搜索到相关数据！");
            }
        } else {
            AmapErrorHelper.showError(getApplicationContext(), errorCode);
        }
    }

    /**
     * This screen handles only ride results. The bus, drive and walk callbacks are required by the
     * listener interface and left empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void showLoading() {
        // Uses the shared DialogUtils dialog, which hideLoading and the end of bindOrder both
        // close.
        DialogUtils.showLoading(activity);
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissLoading();
    }

    @Override
    public FragmentActivity getHostActivity() {
        return activity;
    }

    @Override
    public AMap getMap() {
        return aMap;
    }

    /**
     * Nothing to do here; the map is redrawn only in bindOrder.
     */
    @Override
    public void refreshMap() {

    }

    @Override
    public LatLonPoint getStartPoint() {
        return startPoint;
    }

    @Override
    public LatLonPoint getEndPoint() {
        return endPoint;
    }

    @Override
    public RouteSearch getRouteSearch() {
        // Created once on first use, with this screen as its listener.
        if (routeSearch == null) {
            routeSearch = new RouteSearch(activity);
            routeSearch.setRouteSearchListener(this);
        }
        return routeSearch;
    }

    @Override
    public RideRouteResult getRouteResult() {
        return rideRoute;
    }

    /**
     * A finished order follows no live location, so nothing is started here.
     */
    @Override
    public void clearRoute() {

    }

    @Override
    public OrderItemBean getOrder() {
        return orderItem;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    /**
     * Always null; this screen keeps no current location.
     */
    @Override
    public LatLonPoint getCurrentLocation() {
        return null;
    }

    /**
     * Timeline and status responses have no view on this read-only screen, so both are ignored.
     */
    @Override
    public void showTimeLine(BaseResponse<List<OrderTimeLineBean>> response) {

    }

    @Override
    public void showStatusChange(BaseResponse response) {

    }

    /**
     * Answers showRoute by opening the app settings page through openAppSettings.
     */
    @Override
    public void showRoute() {
        openAppSettings();
    }
}
