/*
 * Shows one delivery order to a courier as a bottom-sheet panel laid over an AMap map, and routes
 * the courier's taps to the presenter. initData reads the order id from the intent and closes the
 * screen if it is empty. Each onResume asks the presenter to load the order. showOrderDetail keeps
 * the result and passes it to bindOrder, which turns the order's first two addresses into
 * firstPoint and secondPoint (read back through getStartPoint and getEndPoint), fills the panel,
 * picks the action control for the transporter status, draws the markers and fits the camera. The
 * status code (-1 or 1 to 5), together with the bottom sheet's current state, decides which
 * address the panel's first row shows and which phone number a tap on that row dials.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.huhuan.slidetounlockview.CustomSlideToUnlockView;
import com.jess.arms.di.component.AppComponent;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderTimeLineBean;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.DecimalFormatUtils;
import com.quataro.youdaqishi.app.utils.DialogUtils;
import com.quataro.youdaqishi.app.utils.ToastUtils;
import com.quataro.youdaqishi.app.utils.order.CallDialogUtil;
import com.quataro.youdaqishi.app.utils.order.TimelineDialog;
import com.quataro.youdaqishi.app.utils.response.ResponseUtils;
import com.quataro.youdaqishi.app.utils.map.convert.CoordinateConverter;
import com.quataro.youdaqishi.contract.OrderDetailView;
import com.quataro.youdaqishi.di.component.DaggerOrderExpressComponent;
import com.quataro.youdaqishi.di.module.OrderExpressModelModule;
import com.quataro.youdaqishi.mvp.presenter.OrderExpressPresenter;
import com.quataro.youdaqishi.mvp.ui.activity.MainActivity;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The Route annotation lets the router open this screen by its path. The activity is also the map
 * listener and info-window adapter, and it is the OrderDetailView that the injected
 * OrderExpressPresenter calls back and queries.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squraborderarouter/orderclose")
public class OrderCloseActivity extends
        BaseSupportActivity<OrderExpressPresenter> implements
        AMap.OnMapClickListener,
        AMap.OnMarkerClickListener,
        AMap.OnInfoWindowClickListener,
        AMap.InfoWindowAdapter,
        OrderDetailView {

    /**
     * Taken from the "order_id" intent extra and handed to the presenter through getOrderId; if it
     * is empty, initData finishes the activity before any listener is set up.
     */
    private String orderId;
    private String orderSn;

    /**
     * Coordinates of address index 0, the sender side that the contact-sender branch in
     * onViewClicked dials. bindOrder sets it, so it stays null until the first successful load.
     */
    private LatLonPoint firstPoint;
    /**
     * Coordinates of address index 1, the receiver side, set together with firstPoint in
     * bindOrder.
     */
    private LatLonPoint secondPoint;

    /**
     * Assigned in initData from bottomSheet. Its state (collapsed, expanded, dragging, settling)
     * picks the address shown in the first row and the number the first phone row dials.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * The last order loaded successfully, replaced on each successful showOrderDetail. Many click
     * branches check it for null, because taps can arrive before the first load finishes.
     */
    private OrderItemBean orderItem;

    /**
     * Fetched once from mMapView in onCreate. Every camera and marker call goes through it.
     */
    private AMap aMap;

    /**
     * Cached order timeline. While it is null, a tap on the timeline text loads it; once set, taps
     * show the dialog straight from this list.
     */
    private List<OrderTimeLineBean> timeLines;


    /**
     * Returns firstPoint. drawMarkers uses it, and so does the presenter through the view
     * interface.
     */
    @Override
    public LatLonPoint getStartPoint() {
        return firstPoint;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns secondPoint, which is null until bindOrder has run with at least two addresses.
     */
    @Override
    public LatLonPoint getEndPoint() {
        return secondPoint;
    }

    @BindView(2131230956)
    TextureMapView mMapView;
    @BindView(2131230780)
    View bottomSheet;

    @BindView(2131231054)
    CustomSlideToUnlockView slidebutton;
    @BindView(2131230785)
    Button btnSubmit;

    @BindView(2131231182)
    TextView tvTimeline;

    /**
     * Shown when the sheet collapses through the swipe-up icon and hidden when it expands.
     */
    @BindView(2131230936)
    FrameLayout llProItem1;

    @BindView(2131230942)
    FrameLayout llProItem7;

    @BindView(2131230943)
    LinearLayout llProItem8;

    @BindView(2131230937)
    LinearLayout llProItem2;

    @BindView(2131230938)
    LinearLayout llProItem31;

    @BindView(2131230941)
    LinearLayout llProItem6;

    @BindView(2131230939)
    LinearLayout ll_pro_item_3_2;

    //2个地址
    @BindView(2131230934)
    LinearLayout ll_phone_3_1;
    @BindView(2131230908)
    ImageView iv_process_3_1;
    @BindView(2131230906)
    ImageView iv_phone_3_1;
    @BindView(2131231160)
    TextView tv_person_3_1;
    @BindView(2131231151)
    TextView tv_name_3_1;

    @BindView(2131231135)
    TextView tv_formatted_address_address_3_1;

    @BindView(2131230935)
    LinearLayout ll_phone_3_2;
    @BindView(2131230909)
    ImageView iv_process_3_2;
    @BindView(2131230907)
    ImageView iv_phone_3_2;
    @BindView(2131231161)
    TextView tv_person_3_2;
    @BindView(2131231152)
    TextView tv_name_3_2;
    @BindView(2131231136)
    TextView tv_formatted_address_address_3_2;

    @BindView(2131230914)
    ImageView ivSwipeup;

    @BindView(2131230946)
    CoordinatorLayout llSoft;

    @BindView(2131231129)
    TextView tvDistance;
    @BindView(2131231166)
    TextView tvRemark;
    @BindView(2131230789)
    Button btnOver;
    @BindView(2131230790)
    Button btn_qiangdan;

    @BindView(2131231020)
    RelativeLayout rl_cancel_close;
    @BindView(2131231155)
    TextView tv_order_status_change;

    @BindView(2131230887)
    ImageView imageview1;
    @BindView(2131230889)
    ImageView imageview2Plus;
    @BindView(2131230888)
    ImageView imageview2Minus;
    @BindView(2131230890)
    ImageView imageview3;

    @BindView(2131231154)
    TextView tvOrderSn;
    @BindView(2131231188)
    TextView tvTotalTime;
    @BindView(2131231127)
    TextView tvCreatedAt;

    @BindView(2131230949)
    LinearLayout ll_waimai_info;

    @BindView(2131231156)
    TextView tv_origin_at;
    @BindView(2131231157)
    TextView tv_origin_money;
    @BindView(2131231140)
    TextView tv_is_weather_premium;

    @BindView(2131231165)
    TextView tv_property;

    @BindView(2131230916)
    ColorFilterImageView ivToolbarLeft;

    /**
     * Returns the layout resource id this screen is built from.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427377;
    }

    /**
     * Sets up the status bar here: the content is not fitted to the system windows, and the status
     * bar icons are dark. The method then returns false to the base class.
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
     * Builds the Dagger component with a module that holds this view, then injects the activity.
     * mPresenter is only usable after this, and onCreate and onResume both call it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderExpressComponent
                .builder()
                .appComponent(appComponent)
                .orderExpressModelModule(new OrderExpressModelModule(this))
                .build()
                .injectOrderCloseActivity(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getExtras() is dereferenced directly, so the intent that starts this screen has to carry
        // an extras bundle.
        orderId = getIntent().getExtras().getString("order_id");
        orderSn = getIntent().getExtras().getString("order_sn");

        // With no order id there is nothing to load, so the screen closes before the slide
        // callback, the sheet behavior or the layout listener are attached.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        ivToolbarLeft.setImageResource(2131165372);

        slidebutton.setmCallBack(new OrderCloseSlideUnlockListener(this));
        // BottomSheetBehavior.from requires bottomSheet to be a child of a CoordinatorLayout that
        // uses the bottom-sheet behavior; otherwise it throws.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setBottomSheetCallback(new OrderCloseBottomSheetCallback(this));
        // Added after bottomSheetBehavior is assigned, so the sheet exists whenever the listener
        // runs.
        registerLayoutListener();
    }

    /**
     * Listeners on the decor view's tree observer run on every global layout pass, not just the
     * first one.
     */
    private void registerLayoutListener () {
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new OrderCloseLayoutListener(this));
    }

    /**
     * Status 1 layout: the slide control is active and prompts a right swipe for arriving at the
     * sender. The submit button is INVISIBLE rather than GONE, so it keeps its space in the
     * layout.
     */
    private void setSwipeToSender() {
        slidebutton.setTextHint("右滑到达发件处");
        slidebutton.setVisibility(View.VISIBLE);
        slidebutton.setCanSlide(true);

        btnSubmit.setVisibility(View.INVISIBLE);
        btnSubmit.setText(getResources().getString(2131624052));

        setPeekHeightForViews(
                llProItem7,
                llProItem2,
                llProItem31
        );
    }

    /**
     * Status 2 layout: the slide control is removed and the visible submit button reads as
     * pick-up. The tap goes to mPresenter.checkArrival in onViewClicked.
     */
    private void setPickupButton () {
        slidebutton.setCanSlide(false);
        slidebutton.setVisibility(View.GONE);

        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setText("取件");

        setPeekHeightForViews(
                llProItem7,
                llProItem2,
                llProItem31
        );
    }

    /**
     * Status 3 layout: the slide control prompts a right swipe for arriving at the receiver, and
     * the hidden submit button already carries the delivered label.
     */
    private void setSwipeToReceiver () {
        slidebutton.setTextHint("右滑到达收件处");
        slidebutton.setVisibility(View.VISIBLE);
        slidebutton.setCanSlide(true);

        btnSubmit.setVisibility(View.INVISIBLE);
        btnSubmit.setText("送达");

        setPeekHeightForViews(
                llProItem7,
                llProItem2,
                llProItem31
        );
    }

    /**
     * Status 4 layout: the slide control is removed and the visible submit button reads as
     * delivered.
     */
    private void setDeliveredButton () {
        slidebutton.setCanSlide(false);
        slidebutton.setVisibility(View.GONE);

        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setText("送达");

        setPeekHeightForViews(
                llProItem7,
                llProItem2,
                llProItem31
        );
    }

    /**
     * Status 5 layout: the submit button is shown but disabled. The peek height leaves out
     * llProItem7 and counts llProItem8 instead.
     */
    private void setFinishedState () {
        slidebutton.setCanSlide(false);
        slidebutton.setVisibility(View.GONE);

        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setText(getResources().getString(2131624053));
        btnSubmit.setEnabled(false);

        setPeekHeightForViews(
                null,
                llProItem2,
                llProItem8
        );
    }

    /**
     * Used for a cancelled order: the slide control, both phone rows, the submit button and the
     * navigation icon stop responding to input.
     */
    private void disableActions () {
        slidebutton.setCanSlide(false);
        ll_phone_3_1.setEnabled(false);
        ll_phone_3_2.setEnabled(false);

        com.quataro.youdaqishi.app.utils.ButtonUtils.setEnabled(btnSubmit, false, 0);

        imageview1.setEnabled(false);
    }

    /**
     * Fills the second address row from address index 1. This needs at least two addresses, which
     * bindOrder checks before it calls here.
     */
    private void showSecondAddress() {
        OrderItemBean order = getOrder();
        if (order != null) {
            ll_phone_3_2.setVisibility(View.VISIBLE);
            iv_phone_3_2.setImageResource(2131165357);
            tv_person_3_2.setText(order.getTo_address().get(1).getPerson());
            tv_name_3_2.setText(order.getTo_address().get(1).getName());
            tv_formatted_address_address_3_2.setText(order.getTo_address().get(1).getFormatted_address() + " " +  order.getTo_address().get(1).getAddress());
            iv_process_3_2.setImageResource(2131165361);
        }
    }

    /**
     * Fills the first row from address index 0. The name line uses the recipient user's name, not
     * the address's name field.
     */
    private void showFirstAddress() {
        OrderItemBean order = getOrder();
        if (order != null) {
            ll_phone_3_1.setVisibility(View.VISIBLE);
            iv_phone_3_1.setImageResource(2131165356);
            tv_person_3_1.setText(order.getTo_address().get(0).getPerson());

            CharSequence span = null;
            String originName;
            // Only orders with property 1 and a non-empty origin_extra get the suffix. For
            // example, name "A" with extra "12" gives "A #12"; lastIndexOf(" #") is 1, and that
            // index is passed to buildColoredSpan as the split point between the two colors.
            if (order.getProperty() == 1) {
                if (TextUtils.isEmpty(order.getOrigin_extra())) {
                    originName = order.getTo_user().getName();
                } else {
                    originName = order.getTo_user().getName() + " #" + order.getOrigin_extra();
                    span = CommonUtils.buildColoredSpan(originName, "#373737", 1.0F, originName.lastIndexOf(" #"), "#1FA2FF", 1.0F);
                }
            } else {
                originName = order.getTo_user().getName();
            }

            tv_name_3_1.setText(span == null ? originName : span);
            tv_formatted_address_address_3_1.setText(order.getTo_address().get(0).getFormatted_address() + " " + order.getTo_address().get(0).getAddress());
            iv_process_3_1.setImageResource(2131165363);
        }
    }

    /**
     * Puts address index 1 (person, name, address and icons) into the first row.
     * showReceiverByStatus uses this for statuses 3 and 4 while the sheet is collapsed.
     */
    private void showSecondAddressInFirstSlot() {
        OrderItemBean order = getOrder();
        if (order != null) {
            ll_phone_3_1.setVisibility(View.VISIBLE);
            iv_phone_3_1.setImageResource(2131165357);
            tv_person_3_1.setText(order.getTo_address().get(1).getPerson());
            tv_name_3_1.setText(order.getTo_address().get(1).getName());
            tv_formatted_address_address_3_1.setText(order.getTo_address().get(1).getFormatted_address() + " " +  order.getTo_address().get(1).getAddress());
            iv_process_3_1.setImageResource(2131165361);
        }
    }

    /**
     * Acts only for status -1. updateStatus calls it right after setting the cancelled text, so
     * the closed-order message is the text that stays on screen.
     */
    private void showCancelledStatus(int status) {
        if (status == -1) {
            rl_cancel_close.setVisibility(View.VISIBLE);
            tv_order_status_change.setText("订单已关闭，请勿继续配送~");
        }
    }

    /**
     * Maps the status code to one of the action layouts above. Any code outside -1 and 1 to 5
     * leaves the controls as they were.
     */
    private void updateStatus(int status) {
        switch (status) {
            case -1:
                rl_cancel_close.setVisibility(View.VISIBLE);
                tv_order_status_change.setText("订单已取消");
                // A cancelled order hides llProItem7 and turns every action off before the status
                // text is overwritten.
                llProItem7.setVisibility(View.GONE);
                disableActions();
                showCancelledStatus(status);
                break;
            case 1:
                setSwipeToSender();
                break;
            case 2:
                setPickupButton();
                break;
            case 3:
                setSwipeToReceiver();
                break;
            case 4:
                setDeliveredButton();
                break;
            case 5:
                setFinishedState();
                break;
        }
    }

    /**
     * Gathers whichever of the two points are set, converted with CoordinateConverter. The
     * presenter builds bounds around them, and the camera moves with 100 px of padding on each
     * side.
     */
    private void zoomToFitPoints() {
        if (aMap == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();

        if (firstPoint != null) {
            points.add(CoordinateConverter.toLatLng(firstPoint));
        }

        if (secondPoint != null) {
            points.add(CoordinateConverter.toLatLng(secondPoint));
        }
        LatLngBounds bounds = mPresenter.getBounds(points);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * The sheet's peek height is the sum of the measured heights of the non-null views. For
     * example, 120 + 80 + 60 gives a 260 px peek. A view that has not been measured yet reports 0,
     * so calls made before layout give a smaller peek.
     */
    void setPeekHeightForViews(View first, View second, View third) {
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

        bottomSheetBehavior.setPeekHeight(height);
    }

    /**
     * Every status in the switch fits the camera to both points. Any other code, or a missing
     * order, leaves the camera unchanged.
     */
    private void fitMapByStatus() {
        if (getOrder() != null) {
            int status = getOrder().getTransporter_status().getStatus();
            switch (status) {
                case -1:
                    zoomToFitPoints();
                    break;
                case 1:
                    zoomToFitPoints();
                    break;
                case 2:
                    zoomToFitPoints();
                    break;
                case 3:
                    zoomToFitPoints();
                    break;
                case 4:
                    zoomToFitPoints();
                    break;
                case 5:
                    zoomToFitPoints();
                    break;
            }
        }
    }

    // 标记编码：100 起点，101 终点，102 当前位置
    private void drawMarkers(int status) {
        // clear() removes every marker and overlay, so repeated loads redraw from scratch instead
        // of piling up markers.
        aMap.clear();
        if (getCurrentLocation() != null) {
            // Each marker is tagged with its code, so the code decides both its icon and its
            // anchor.
            addMarker(activity, aMap, 102, CoordinateConverter.toLatLng(getCurrentLocation()), "", getMarkerIcon(102));
        }
        if (getStartPoint() != null) {
            addMarker(activity, aMap, 100, CoordinateConverter.toLatLng(getStartPoint()), "", getMarkerIcon(100));
        }
        if (getEndPoint() != null) {
            addMarker(activity, aMap, 101, CoordinateConverter.toLatLng(getEndPoint()), "", getMarkerIcon(101));
        }
    }


    /**
     * The map view's lifecycle calls have to be forwarded from the activity; these null checks
     * cover callbacks that run before the view is bound.
     */
    @Override
    protected void onDestroy() {
        Timber.d(TAG,"onDestroy()");
        super.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();
    }

    @Override
    protected void onPause() {
        Timber.d(TAG,"onPause()");
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    protected void onResume() {
        // Logs, then forwards the resume to the map view.
        Timber.d(TAG,"onResume()");
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
        // The order is reloaded on each resume, so a status changed elsewhere shows up when the
        // courier returns to this screen.
        if (isActivityAlive()) {
            mPresenter.loadOrder();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Timber.d(TAG,"onSaveInstanceState()");
        super.onSaveInstanceState(outState);
        if (mMapView != null)
            mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on mMapView already being bound when super.onCreate returns. Unlike the other
        // lifecycle methods, this call has no null check.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
            LatLng centerLatLng;
            // Centers on the application's last known location when there is one, and otherwise on
            // a fixed fallback coordinate, at zoom level 11.
            if (YoudaApplication.getLocation() != null) {
                centerLatLng = new LatLng(YoudaApplication.getLocation().getLatitude(), YoudaApplication.getLocation().getLongitude()); //上次的位置
            } else {
                centerLatLng = new LatLng(30.581640, 114.321596);
            }
            float zoom = 11;

            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(centerLatLng, zoom);
            aMap.moveCamera(cameraUpdate);
        }

        // The permission request comes after the map is created and centered.
        mPresenter.requestPermissions();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * The icon is drawn from an inflated view. A marker with a label is anchored at (0.5, 0.8); a
     * marker without a label and with code 102 is centered; any other marker keeps the default
     * anchor.
     */
    private void addMarker(Context context, AMap aMap, int Code, LatLng position, String content, @DrawableRes int resId) {
        MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(createMarkerView(context, content, resId))).position(position).draggable(false);

        if (!TextUtils.isEmpty(content)) {
            markerOptions.anchor(0.5f, 0.8f);
        } else {
            if (102 == Code) {
                markerOptions.anchor(0.5f, 0.5f);
            }
        }

        // setObject stores the code on the marker so it can be told apart later.
        aMap.addMarker(markerOptions).setObject(Code);
    }

    /**
     * Inflates the marker layout with no parent, sets the label and icon, and hides the label when
     * it is empty.
     */
    public static View createMarkerView(Context context, String locationName, @DrawableRes int resId) {

        View view = LayoutInflater.from(context).inflate(2131427455, null);

        TextView title = view.findViewById(2131231184);
        ImageView icon = view.findViewById(2131230901);

        title.setText(locationName);
        title.setVisibility(TextUtils.isEmpty(locationName) ? View.GONE : View.VISIBLE);

        icon.setImageResource(resId);
        return view;
    }

    /**
     * Returns the icon for codes 100, 101 and 102; any other code gives 0.
     */
    private int getMarkerIcon(int Code) {
        int icon = 0;
        switch (Code) {
            case 100:
                icon = 2131165347;
                break;
            case 101:
                icon = 2131165346;
                break;
            case 102:
                icon = 2131165329;
                break;
        }
        return icon;
    }

    @Override
    public void showRoute() {
        openAppSettings();
    }

    @Override
    public AMap getMap() {
        return aMap;
    }

    @Override
    public RouteSearch getRouteSearch() {
        return null;
    }

    @Override
    public void clearRoute() {

    }

    @Override
    public RideRouteResult getRouteResult() {
        return null;
    }

    /**
     * Returns no location, so the marker for code 102 in drawMarkers is skipped.
     */
    @Override
    public LatLonPoint getCurrentLocation() {
        return null;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Returns the activity field this screen inherits from its base class.
     */
    @Override
    public FragmentActivity getHostActivity() {
        return activity;
    }

    /**
     * Returns orderItem, which is null until a successful load.
     */
    @Override
    public OrderItemBean getOrder() {
        return orderItem;
    }

    @Override
    public void refreshMap() {

    }


    /**
     * One handler serves the toolbar back icon, the navigation, zoom and fit icons, the timeline
     * text, the swipe-up icon, the three buttons and the two phone rows. Every branch except the
     * second phone row first drops rapid repeat taps through CommonUtils.isDoubleClick.
     */
    @OnClick({2131230917, 2131230916, 2131230887, 2131230889, 2131230888, 2131230890, 2131230934, 2131230935,
            2131231182, 2131230914, 2131230785, 2131230789, 2131230790})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131230917:
            case 2131230916: {
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
            break;
            case 2131230887: {
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                mPresenter.openNavigation();
            }
            break;
            case 2131230889: {
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                // Zoom in and zoom out animate over 1000 ms through animateCamera.
                animateCamera(CameraUpdateFactory.zoomIn(), null);
            }
            break;
            case 2131230888: {
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                animateCamera(CameraUpdateFactory.zoomOut(), null);
            }
            break;
            case 2131230890: {
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                fitMapByStatus();
            }
            break;

            case 2131231182: {
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                // The first tap loads the timeline; showTimeLine then caches it and shows the
                // dialog. Later taps reuse the cached list.
                if (timeLines == null) {
                    if (isActivityAlive()) {
                        mPresenter.loadOrderTimeline();
                    }
                } else {
                    if (getOrder() != null) {
                        TimelineDialog.showTimelineDialog(timeLines, activity);
                    }
                }
            }
            break;

            case 2131230914: {
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                if (getOrder() == null) {
                    return;
                }
                if (bottomSheetBehavior == null) {
                    return;
                }

                OrderItemBean order = getOrder();

                // While the sheet is dragging, the tap only refreshes the first row, and while it
                // is settling the tap does nothing. Expanded and collapsed swap to the other
                // state, change the arrow icon and re-pick the address using the new state, not
                // the one the behavior still reports.
                switch (bottomSheetBehavior.getState()) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        showReceiverByStatus(order.getTransporter_status().getStatus(), bottomSheetBehavior.getState());
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        ivSwipeup.setImageResource(2131165367);

                        showReceiverByStatus(order.getTransporter_status().getStatus(), BottomSheetBehavior.STATE_COLLAPSED);
                        llProItem1.setVisibility(View.VISIBLE);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        ivSwipeup.setImageResource(2131165366);

                        showReceiverByStatus(order.getTransporter_status().getStatus(), BottomSheetBehavior.STATE_EXPANDED);
                        llProItem1.setVisibility(View.GONE);
                        break;
                }
            }
            break;
            case 2131230789:
            case 2131230790:{
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                // Calls AppManager.killAll with MainActivity, then posts 0 under the main
                // activity's fragment tag on the event bus.
                com.jess.arms.integration.AppManager.getAppManager().killAll(MainActivity.class);
                EventBus.getDefault().post(0, "com.quataro.youdaqishi.eventbustag_mainactivity_fragment");
            }
            break;

            case 2131230785:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                // The submit button serves pick-up and delivery alike; the presenter works out
                // which step applies.
                mPresenter.checkArrival();
                break;

            case 2131230934: {
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                OrderItemBean order = getOrder();
                if (order == null) {
                    // Without a loaded order there is no number to dial, so the courier sees a
                    // "network hiccup, try again" toast and the order is reloaded.
                    ToastUtils.showToast("网络开小差,请稍等再试");
                    if (isActivityAlive()) {
                        mPresenter.loadOrder();
                    }
                    return;
                }

                int state = bottomSheetBehavior.getState();
                // When collapsed, the first row dials whichever address it currently shows.
                // Statuses -1, 1, 2 and 5 dial address 0; statuses 3 and 4 dial address 1,
                // matching showSecondAddressInFirstSlot. Dragging and settling states dial
                // nothing.
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    switch (order.getTransporter_status().getStatus()) {
                        // 联系发件人
                        case -1:
                        case 1:
                        case 2:
                        case 5: {
                            // Dialing requires a recipient user and more than one address;
                            // otherwise the courier gets the toast and the order is reloaded.
                            if (order != null
                                    && order.getTo_address() != null
                                    && order.getTo_user() != null
                                    && order.getTo_address().size() > 1) {
                                CallDialogUtil.showCallDialog(getHostActivity(),
                                        order.getTo_address().get(0).getPerson(),
                                        order.getTo_address().get(0).getTel(),
                                        order.getTo_address().get(0).getTel());
                            } else {
                                ToastUtils.showToast("网络开小差,请稍等再试");
                                if (isActivityAlive()) {
                                    mPresenter.loadOrder();
                                }
                            }
                            break;
                        }

                        // 联系收件人
                        case 3:
                        case 4: {
                            if (order != null
                                    && order.getTo_address() != null
                                    && order.getTo_user() != null
                                    && order.getTo_address().size() > 1) {
                                CallDialogUtil.showCallDialog(getHostActivity(),
                                        order.getTo_address().get(1).getPerson(),
                                        order.getTo_address().get(1).getTel(),
                                        order.getTo_address().get(1).getTel());
                            } else {
                                ToastUtils.showToast("网络开小差,请稍等再试");
                                if (isActivityAlive()) {
                                    mPresenter.loadOrder();
                                }
                            }

                            break;
                        }
                    }
                }
                else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    // When expanded, the first row always shows address 0, so the sender's number
                    // is dialed whatever the status.
                    if (order != null
                            && order.getTo_address() != null
                            && order.getTo_user() != null
                            && order.getTo_address().size() > 1) {
                        CallDialogUtil.showCallDialog(getHostActivity(),
                                order.getTo_address().get(0).getPerson(),
                                order.getTo_address().get(0).getTel(),
                                order.getTo_address().get(0).getTel());
                    } else {
                        ToastUtils.showToast("网络开小差,请稍等再试");
                        if (isActivityAlive()) {
                            mPresenter.loadOrder();
                        }
                    }


                }
                break;
            }
            // The second row always shows address index 1, so it dials that person. This branch
            // has no repeat-tap guard.
            case 2131230935: {
                OrderItemBean order = getOrder();
                if (order != null
                        && order.getTo_address() != null
                        && order.getTo_user() != null
                        && order.getTo_address().size() > 1) {
                    CallDialogUtil.showCallDialog(getHostActivity(),
                            order.getTo_address().get(1).getPerson(),
                            order.getTo_address().get(1).getTel(),
                            order.getTo_address().get(1).getTel());
                } else {
                    ToastUtils.showToast("网络开小差,请稍等再试");
                    if (isActivityAlive()) {
                        mPresenter.loadOrder();
                    }
                }
                break;
            }
        }
    }

    /**
     * A successful load replaces orderItem and rebinds the screen. An expired login logs out and
     * closes the screen, and any other failure shows an error toast and closes it.
     */
    @Override
    public void showOrderDetail(BaseResponse<OrderItemBean> response) {
        if (ResponseUtils.isSuccess(response)) {
            orderItem = response.getData();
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
     * Orders with fewer than two addresses close the screen, because both points, both rows and
     * the phone branches index 0 and 1.
     */
    private void bindOrder(OrderItemBean order) {
        if (order != null
                && order.getTo_address() != null
                && order.getTo_address().size() >= 2) {
            int status = order.getTransporter_status().getStatus();

            // Latitude and longitude pass through Double.valueOf before they become LatLonPoints.
            firstPoint = new LatLonPoint(
                    Double.valueOf(order.getTo_address().get(0).getLat()),
                    Double.valueOf(order.getTo_address().get(0).getLng()));
            secondPoint = new LatLonPoint(
                    Double.valueOf(order.getTo_address().get(1).getLat()),
                    Double.valueOf(order.getTo_address().get(1).getLng()));

            // Before the sheet behavior exists, the collapsed state is assumed when choosing the
            // first row's address.
            if (bottomSheetBehavior == null) {
                showReceiverByStatus(status, BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                showReceiverByStatus(status, bottomSheetBehavior.getState());
            }
            showSecondAddress();

            long distance = order.getTotal_distance();

            String findDistance;
            // Distances over 1000 are divided by 1000 to two decimals with a kilometre suffix, so
            // 2350 shows as about 2.35 km. Exactly 1000 or less keeps the raw number with a metre
            // suffix, so 1000 shows as 1000 m.
            if (order.getTotal_distance() > 1000) {
                findDistance = DecimalFormatUtils.divide(order.getTotal_distance(), 1000d, 2) + "公里";
            } else {
                findDistance = distance + "米";
            }

            tvDistance.setText(findDistance);

            tvRemark.setText(order.getRemark());
            tvOrderSn.setText(order.getOrder_sn());

            tvCreatedAt.setText(order.getCreated_at());
            // The extra origin panel is hidden only for property 2.
            ll_waimai_info.setVisibility(order.getProperty() == 2 ? View.GONE : View.VISIBLE);

            tv_origin_at.setText(!TextUtils.isEmpty(order.getOrigin_at()) ? order.getOrigin_at() : "");
            tv_origin_money.setText(!TextUtils.isEmpty(order.getOrigin_money()) ? order.getOrigin_money() : "");
            tv_is_weather_premium.setText(order.isIs_weather_premium() ? "是" : "否");

            // Properties 1, 2 and 3 each set a fixed platform label. Any other value leaves
            // tv_property's previous text.
            switch (order.getProperty()) {
                case 3:
                    tv_property.setText("美团");
                    break;
                case 1:
                    tv_property.setText("饿了么");
                    break;
                case 2:
                    tv_property.setText("专送Pro");
                    break;
            }

            // The order matters: updateStatus sets the controls and peek height, drawMarkers
            // clears and redraws the map, and fitMapByStatus then frames the new points before the
            // loading dialog is dismissed.
            updateStatus(status);
            drawMarkers(status);
            fitMapByStatus();
            DialogUtils.dismissLoading();
        } else {
            finish();
        }
    }

    /**
     * Chooses the address for the first row. Statuses -1, 1, 2 and 5 always show address 0. For 3
     * and 4, collapsed shows address 1, expanded or dragging shows address 0, and settling or any
     * other state leaves the row unchanged.
     */
    void showReceiverByStatus(int status, int state) {
        switch (status) {
            case -1: {
                showFirstAddress();
                return;
            }
            case 1: {
                showFirstAddress();
                return;
            }
            case 2: {
                showFirstAddress();
                return;
            }
            case 3:
            case 4: {// 面板收起时显示收件地址，其余显示发件地址
                switch (state) {
                    case BottomSheetBehavior.STATE_SETTLING: {
                        break;
                    }
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        showFirstAddress();
                        break;
                    }
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        showSecondAddressInFirstSlot();
                        break;
                    }
                    case BottomSheetBehavior.STATE_DRAGGING: {
                        showFirstAddress();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                return;
            }
            case 5:
                showFirstAddress();
                return;
        }
    }

    /**
     * Animates the camera over 1000 ms. It assumes aMap was set in onCreate.
     */
    private void animateCamera(CameraUpdate cameraUpdate, AMap.CancelableCallback callback) {
        aMap.animateCamera(cameraUpdate, 1000, callback);
    }

    @Override
    public void showTimeLine(BaseResponse<List<OrderTimeLineBean>> response) {
        if (ResponseUtils.isSuccess(response)) {
            // A successful response with no data neither caches nor shows anything, so the next
            // tap requests the timeline again.
            if (response.getData() == null) {
                return;
            }
            if (getOrder() != null) {
                // The list is cached only while an order is loaded. A synthetic first entry with
                // status 1 and the order's take_at time goes in at index 0; because the list is
                // cached after that, later taps do not add a second copy.
                timeLines = response.getData();
                OrderTimeLineBean entity = new OrderTimeLineBean();
                entity.setStatus(1);
                entity.setCreated_at(getOrder().getTake_at());
                timeLines.add(0, entity);

                TimelineDialog.showTimelineDialog(timeLines, activity);
            }
        } else if (ResponseUtils.isLoginExpired(response)) {
            ResponseUtils.logout(true, activity);
            finish();
        } else {
            ResponseUtils.showErrorToast(response, true, "网络错误，请稍后再试");
        }
    }

    @Override
    public void showStatusChange(BaseResponse response) {

    }
}
