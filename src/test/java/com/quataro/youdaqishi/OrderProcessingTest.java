/*
 * Works OrderExpressActivity through an order's whole life. The Backend seeds orders, locate()
 * feeds simulated GPS fixes, and openFromList logs in and taps a row of the main screen's list.
 * slide() and btnSubmit clicks then move the order through statuses 1 to 5, which awaitStatus
 * checks on both the Backend and the screen. The static helpers are shared with
 * OrderClosedFinishedTest, and resetProcessState must run before each test so static state from an
 * earlier test's app does not carry over. openFromList or openMain sets the main field that
 * openRow and route need, so one of them must be called first.
 */
package com.quataro.youdaqishi;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.route.RideRouteResult;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.utils.SpHelper;
import com.quataro.youdaqishi.app.utils.map.MapNavigator;
import com.quataro.youdaqishi.mvp.ui.activity.login.LoginActivity;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderExpressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static com.quataro.youdaqishi.Host.click;
import static com.quataro.youdaqishi.Host.find;
import static com.quataro.youdaqishi.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order processing screen, opened from an order row of the main screen's list, worked against
 * the backend stand-in: the rider's position is Robolectric's simulated location.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderProcessingTest extends BackendTest {

    /**
     * The orders added in these tests belong to this rider.
     */
    static final String PHONE = Backend.DEFAULT_PHONE;
    /** The backend's default pickup point (a shop) and drop-off point (a customer). */
    static final double PICKUP_LAT = 22.5431, PICKUP_LNG = 114.0579, DROP_LAT = 22.5333, DROP_LNG = 114.0650;
    /**
     * The EventBus tag the screen posts to when it is left, which the listener in the leaving test
     * subscribes to.
     */
    static final String REFRESH_TAG = "com.quataro.youdaqishi.eventbus_refresh_status";

    /**
     * The main screen orders are opened from. openFromList and openMain set it, and openRow and
     * route read it.
     */
    private Activity main;

    @Before
    public void resetState() throws Exception {
        resetProcessState();
    }

    @Test
    public void anOrderRowOpensTheOrderWithItsDetails() throws Exception {
        Backend.Order order = backend.addOrder(PHONE, 1);
        // The rider stands at the pickup, so the screen has a location once it opens.
        locate(PICKUP_LAT, PICKUP_LNG);
        OrderExpressActivity screen = openFromList(0);

        assertEquals(order.id, screen.getOrderId());
        assertEquals("好味快餐", text(screen, R.id.tv_person_3_1));
        assertEquals("好味快餐 #" + order.originExtra, text(screen, R.id.tv_name_3_1));
        assertEquals("广东省深圳市福田区深南大道1001号 福田区深南大道1001号", text(screen, R.id.tv_formatted_address_address_3_1));
        assertEquals("李先生", text(screen, R.id.tv_person_3_2));
        assertEquals(order.orderSn, text(screen, R.id.tvOrderSn));
        assertEquals("1.31公里", text(screen, R.id.tvDistance));
        assertEquals("备注信息：无", text(screen, R.id.tvRemark));
        assertEquals("饿了么", text(screen, R.id.tv_property));
        assertEquals("25.50", text(screen, R.id.tv_origin_money));
        assertEquals("否", text(screen, R.id.tv_is_weather_premium));
        // At status 1 only the slide is offered. The submit button is invisible but keeps its
        // space, and the cancel banner takes none.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.slidebutton).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btnSubmit).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_cancel_close).getVisibility());
    }

    @Test
    public void anOrderThatCannotBeLoadedClosesTheScreen() throws Exception {
        // route() starts from main, so the main screen is opened first.
        main = openMain();
        // No order id: closed before anything loads.
        Activity screen = route("/app/squraborderarouter/orderprocessing", null);
        assertTrue(screen.isFinishing());

        // Another rider's order: the server's message, and closed.
        backend.addRider("13700137000", "123456");
        Backend.Order other = backend.addOrder("13700137000", 1);
        screen = route("/app/squraborderarouter/orderprocessing", other.id);
        // The screen finishes only after the response arrives, so the test polls for it.
        Host.waitFor(screen::isFinishing);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());

        // An expired login: logged out to the login screen.
        backend.expireTokens(PHONE);
        // The order is valid but the token is expired, so the load fails and the screen hands over
        // to login, clearing the stored token.
        screen = route("/app/squraborderarouter/orderprocessing", backend.addOrder(PHONE, 1).id);
        Host.waitFor(screen::isFinishing);
        assertEquals(LoginActivity.class, Host.follow(screen).getClass());
        assertEquals("", SpHelper.getInstance().getString("com.quataro.youdaqishi.ACCESS_TOKEN", ""));
    }

    @Test
    public void theMapControlsRunOnTheServedMapView() throws Exception {
        backend.addOrder(PHONE, 1);
        // The rider is 0.01° of latitude, about 1.1 km, north of the pickup, so the screen has a
        // position away from it.
        locate(PICKUP_LAT + 0.01, PICKUP_LNG);
        OrderExpressActivity screen = openFromList(0);
        assertNotNull(screen.getMap());

        // The served map draws nothing here and keeps no state to read back; its calls must run.
        click(screen, R.id.imageview2_plus);
        click(screen, R.id.imageview2_minus);
        click(screen, R.id.imageview3);
        // A new fix after the clicks must still reach the screen, whose current location follows
        // the latest fix.
        locate(PICKUP_LAT + 0.02, PICKUP_LNG);
        assertFalse(screen.isFinishing());
        assertEquals(PICKUP_LAT + 0.02, screen.getCurrentLocation().getLatitude(), 1e-9);
    }

    @Test
    public void theRouteFromPickupToDeliveryIsPlannedFromItsTwoPoints() throws Exception {
        backend.addOrder(PHONE, 1);
        // The rider is off the pickup by 0.01° on both axes, so the rider leg and the delivery leg
        // are distinct routes.
        locate(PICKUP_LAT + 0.01, PICKUP_LNG + 0.01);
        OrderExpressActivity screen = openFromList(0);

        // The pickup → delivery leg is kept (and drawn black); the rider → pickup leg is not.
        Host.waitFor(() -> screen.getRouteResult() != null);
        RideRouteResult route = screen.getRouteResult();
        assertEquals(PICKUP_LAT, route.getStartPos().getLatitude(), 1e-9);
        assertEquals(PICKUP_LNG, route.getStartPos().getLongitude(), 1e-9);
        assertEquals(DROP_LAT, route.getTargetPos().getLatitude(), 1e-9);
        assertEquals(DROP_LNG, route.getTargetPos().getLongitude(), 1e-9);

        // The rider moves: the map is redrawn and the route planned again.
        locate(PICKUP_LAT + 0.02, PICKUP_LNG + 0.01);
        // A different result object, not the kept one, shows the route was planned again after the
        // move.
        Host.waitFor(() -> screen.getRouteResult() != null && screen.getRouteResult() != route);
    }

    @Test
    public void theDistanceIsShownInMetresUpTo1000AndInKilometresAbove() throws Exception {
        // Each drop-off lies due north of the pickup at about 111.2 km per degree of latitude:
        // 0.008993° is about 999.98 m, 0.009002° about 1001 m and 0.0138° about 1535 m.
        backend.addOrder(PHONE, 1, PICKUP_LAT, PICKUP_LNG, PICKUP_LAT + 0.008993, PICKUP_LNG);
        backend.addOrder(PHONE, 1, PICKUP_LAT, PICKUP_LNG, PICKUP_LAT + 0.009002, PICKUP_LNG);
        backend.addOrder(PHONE, 1, PICKUP_LAT, PICKUP_LNG, PICKUP_LAT + 0.0138, PICKUP_LNG);
        // Rows run newest first. Row 0 is the 0.0138° order, shown as 1.53 km. Row 1 is the 1001 m
        // order, shown in kilometres as "1.0公里". Row 2 is the 999.98 m order, rounded to "1000米".
        String[] expected = {"1.53公里", "1.0公里", "1000米"};
        for (int row = 0; row < expected.length; row++) {
            // Only the first open logs in. Later rows reuse main after the previous screen is
            // closed with its toolbar button.
            OrderExpressActivity screen = row == 0 ? openFromList(0) : openRow(row);
            assertEquals(expected[row], text(screen, R.id.tvDistance));
            click(screen, R.id.ivToolbarLeft);
        }
    }

    @Test
    public void fartherThan500mFromThePickupTheArrivalIsConfirmedFirst() throws Exception {
        Backend.Order order = backend.addOrder(PHONE, 1);
        locate(PICKUP_LAT + 0.0055, PICKUP_LNG); // about 612 m away
        OrderExpressActivity screen = openFromList(0);

        // On the first slide, cancelling the dialog sends nothing, so after half a second the
        // Backend still has status 1.
        slide(screen);
        Dialog dialog = dialogWith("系统检测到您尚未到达约定取件处，请确认是否到达取件处");
        click(find(dialog.getWindow().getDecorView(), "取消"));
        Host.idle(500);
        assertEquals(1, backend.order(order.id).status);

        slide(screen);
        // The second slide is confirmed, which sends the arrival step with the rider's position.
        click(find(dialogWith("系统检测到您尚未到达约定取件处，请确认是否到达取件处").getWindow().getDecorView(), "确认到达"));
        awaitStatus(screen, order, 2);
        // The last trace entry is the step just sent, and it carries the fix that was used.
        Map<String, Object> step = order.trace.get(order.trace.size() - 1);
        assertEquals(PICKUP_LAT + 0.0055, (Double) step.get("lat"), 1e-9);
        assertEquals(PICKUP_LNG, (Double) step.get("lng"), 1e-9);
        // At status 2 the slide is gone and the submit button reads "取件".
        assertEquals(View.GONE, screen.findViewById(R.id.slidebutton).getVisibility());
        assertEquals("取件", text(screen, R.id.btnSubmit));
    }

    @Test
    public void within500mEachStepIsSentAtOnceUntilTheOrderIsDone() throws Exception {
        Backend.Order order = backend.addOrder(PHONE, 1);
        locate(PICKUP_LAT + 0.004, PICKUP_LNG); // about 445 m away
        OrderExpressActivity screen = openFromList(0);

        // Within 500 m the slide sends the arrival without a dialog.
        slide(screen);
        awaitStatus(screen, order, 2);
        assertNull(shown("系统检测到您尚未到达约定取件处，请确认是否到达取件处"));

        // At status 2, btnSubmit confirms pickup and moves the order to 3, which brings back the
        // slide for the next leg.
        click(screen, R.id.btnSubmit);
        awaitStatus(screen, order, 3);
        assertTrue(ShadowToast.showedToast("取件确认成功"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.slidebutton).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btnSubmit).getVisibility());

        // The rider is 0.004° of longitude, about 411 m at this latitude, east of the drop-off.
        locate(DROP_LAT, DROP_LNG + 0.004);
        slide(screen);
        // Sliding at status 3 records the arrival as status 4 and shows "送达" on the submit button.
        awaitStatus(screen, order, 4);
        assertEquals("送达", text(screen, R.id.btnSubmit));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSubmit).getVisibility());

        // Submitting at status 4 finishes the order at 5. The last trace entry then carries the
        // drop-off fix.
        click(screen, R.id.btnSubmit);
        awaitStatus(screen, order, 5);
        assertTrue(ShadowToast.showedToast("收件确认成功"));
        assertEquals("恭喜您配送完成", text(screen, R.id.tvTotalTime));
        assertEquals("已送达", text(screen, R.id.btnSubmit));
        assertEquals(DROP_LNG + 0.004, (Double) order.trace.get(order.trace.size() - 1).get("lng"), 1e-9);
    }

    @Test
    public void withoutALocationTheSlideOnlyToasts() throws Exception {
        Backend.Order order = backend.addOrder(PHONE, 1);
        // locate() is never called here, and resetProcessState cleared the app's stored location,
        // so the screen has no position.
        OrderExpressActivity screen = openFromList(0);
        assertNull(screen.getCurrentLocation());

        slide(screen);
        assertEquals("无法获取到定位数据,请检查是否开启了GPS定位", ShadowToast.getTextOfLatestToast());
        // Half a second of idling gives any request time to arrive, and status 1 shows none did.
        Host.idle(500);
        assertEquals(1, backend.order(order.id).status);
    }

    @Test
    public void aCancelledOrderShowsTheBannerAndLocksTheControls() throws Exception {
        Backend.Order order = backend.addOrder(PHONE, 1);
        locate(PICKUP_LAT, PICKUP_LNG);
        OrderExpressActivity screen = openFromList(0);

        // The order is cancelled after the screen has loaded. The pause and resume cycle is what
        // makes the screen load the order again in this test.
        backend.cancelOrder(order.id, "顾客取消订单");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        // Once the reloaded order shows status -1, the banner appears and the submit, phone and
        // navigation controls are disabled.
        Host.waitFor(() -> screen.getOrder().getTransporter_status().getStatus() == -1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_cancel_close).getVisibility());
        assertEquals("订单已关闭，请勿继续配送~", text(screen, R.id.tv_order_status_change));
        assertFalse(screen.findViewById(R.id.btnSubmit).isEnabled());
        assertFalse(screen.findViewById(R.id.ll_phone_3_1).isEnabled());
        assertFalse(screen.findViewById(R.id.ll_phone_3_2).isEnabled());
        assertFalse(screen.findViewById(R.id.imageview1).isEnabled());
    }

    @Test
    public void callingTheSenderDialsTheNumberBeforeItsExtension() throws Exception {
        Backend.Order order = backend.addOrder(PHONE, 1);
        // The Backend order is changed in place before the screen loads it, so the screen receives
        // this number.
        order.shopPhone = "4001234567-8021";
        OrderExpressActivity screen = openFromList(0);

        click(screen, R.id.ll_phone_3_1);
        // The dialog shows the full number beside the shop name, but the dial URI keeps only the
        // part before the hyphen: "4001234567-8021" gives "tel:4001234567".
        Dialog dialog = dialogWith("4001234567-8021");
        assertNotNull(find(dialog.getWindow().getDecorView(), "好味快餐"));
        click(find(dialog.getWindow().getDecorView(), "呼叫"));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        // The receiver's row; cancelling dials nothing.
        click(screen, R.id.ll_phone_3_2);
        click(find(dialogWith("13900000001").getWindow().getDecorView(), "取消"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void navigationOffersTheInstalledMapApps() throws Exception {
        backend.addOrder(PHONE, 1);
        locate(PICKUP_LAT + 0.01, PICKUP_LNG);
        OrderExpressActivity screen = openFromList(0);

        // No map app is installed yet, so navigation only shows a toast.
        click(screen, R.id.imageview1);
        assertEquals("没有可用的地图可供导航", ShadowToast.getTextOfLatestToast());

        // The app looks the map apps up once per process: as after a restart with two installed.
        forgetMapApps();
        install("com.autonavi.minimap");
        install("com.tencent.map");
        click(screen, R.id.imageview1);
        // The chooser lists only the installed apps: both installed names appear and "百度地图" does
        // not.
        Dialog chooser = dialogWith("高德地图");
        assertNotNull(find(chooser.getWindow().getDecorView(), "腾讯地图"));
        assertNull(find(chooser.getWindow().getDecorView(), "百度地图"));
        click(find(chooser.getWindow().getDecorView(), "腾讯地图"));
        assertFalse(chooser.isShowing());
        // Choosing an app dismisses the chooser and starts that app's route URI. At status 1 the
        // target is the pickup, with the shop name URI-encoded.
        assertEquals("qqmap://map/routeplan?type=bike&fromcoord=CurrentLocation&to=" + Uri.encode("好味快餐") + "&tocoord="
                + PICKUP_LAT + "," + PICKUP_LNG + "&referer=YOUR_TENCENT_MAP_KEY", shadowOf(screen).getNextStartedActivity().getDataString());

        click(screen, R.id.imageview1);
        // The other app gets its own URI form, carrying the app name, the destination coordinates
        // and an electric-bike ride type.
        click(find(dialogWith("高德地图").getWindow().getDecorView(), "高德地图"));
        assertEquals("amapuri://route/plan?sourceApplication=" + screen.getString(R.string.app_name) + "&dlat="
                + PICKUP_LAT + "&dlon=" + PICKUP_LNG + "&dname=" + Uri.encode("好味快餐") + "&dev=0&t=3&rideType=elebike",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void theTimelineListsEachStepWithItsTime() throws Exception {
        // At status 2 the trace holds steps up to arriving at the pickup.
        Backend.Order order = backend.addOrder(PHONE, 2);
        OrderExpressActivity screen = openFromList(0);

        click(screen, R.id.tvTimeline);
        Dialog dialog = dialogWith("到达取货地");
        assertNotNull(find(dialog.getWindow().getDecorView(), "已接单"));
        // Each step shows its time, here the first trace entry's created_at as the Backend stored
        // it.
        assertNotNull(find(dialog.getWindow().getDecorView(), (String) order.trace.get(0).get("created_at")));
        // Steps beyond the order's current status are not listed.
        assertNull(find(dialog.getWindow().getDecorView(), "已取货"));
    }

    @Test
    public void theSwipeUpButtonExpandsAndCollapsesTheSheetAndSwapsTheFirstCard() throws Exception {
        // The rider is at the pickup of a status-2 order, so submit confirms pickup at once and
        // the order moves into delivery.
        Backend.Order order = backend.addOrder(PHONE, 2);
        locate(PICKUP_LAT, PICKUP_LNG);
        OrderExpressActivity screen = openFromList(0);
        click(screen, R.id.btnSubmit);
        awaitStatus(screen, order, 3);
        BottomSheetBehavior sheet = BottomSheetBehavior.from(screen.findViewById(R.id.bottom_sheet));

        // Collapsed while delivering: the receiver in the first card.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertEquals("李先生", text(screen, R.id.tv_person_3_1));
        // settle() lets the sheet animation finish before its state is read.
        click(screen, R.id.ivSwipeup);
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        // When expanded, the first card shows the shop and the first progress item is hidden. This
        // screen's swipe icons differ from the arrows on the closed screens.
        assertEquals("好味快餐", text(screen, R.id.tv_person_3_1));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_pro_item_1).getVisibility());
        assertEquals(R.drawable.earth_reset_too_reversal, drawableOf(screen, R.id.ivSwipeup));

        // Collapsing restores the receiver card, the progress item and the first icon.
        click(screen, R.id.ivSwipeup);
        settle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertEquals("李先生", text(screen, R.id.tv_person_3_1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_pro_item_1).getVisibility());
        assertEquals(R.drawable.earth_reset_too, drawableOf(screen, R.id.ivSwipeup));
    }

    @Test
    public void leavingByToolbarOrBackKeyAsksTheListsToRefresh() throws Exception {
        backend.addOrder(PHONE, 1);
        // Collects every message posted under REFRESH_TAG while the listener is registered.
        List<String> refreshes = new ArrayList<>();
        Object listener = new Object() {
            @Subscriber(tag = REFRESH_TAG)
            void onRefresh(String message) {
                refreshes.add(message);
            }
        };
        // EventBus.getDefault() is process-wide, so the listener is unregistered in finally, even
        // when an assertion fails, to keep it out of later tests.
        EventBus.getDefault().register(listener);
        try {
            OrderExpressActivity screen = openFromList(0);
            click(screen, R.id.ivToolbarLeft);
            assertTrue(screen.isFinishing());
            assertTrue(refreshes.contains("fresh_now"));

            refreshes.clear();
            // main is still the main screen, so the second screen opens from the same list without
            // a new login.
            OrderExpressActivity again = openRow(0);
            // onBackPressed is the back key's path. Idling runs what it posts before finishing is
            // checked.
            again.onBackPressed();
            Host.idle(0);
            assertTrue(again.isFinishing());
            assertTrue(refreshes.contains("fresh_now"));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    /* ------------------------------------------------ helpers ------------------------------------------------ */

    /** Static state the app keeps for its process, which a new test's app must not inherit. */
    static void resetProcessState() throws Exception {
        // The cached user and location are static in YoudaApplication.
        YoudaApplication.setUserInfo(null);
        YoudaApplication.setLocation(null);
        forgetMapApps();
        // Granted up front so the screens do not stop to ask the system for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.CAMERA);
    }

    /** MapNavigator looks the installed map apps up once per process. */
    static void forgetMapApps() throws Exception {
        // Reflection sets both static cache fields to null, so the next lookup queries the package
        // manager again, as install() relies on.
        for (String name : new String[]{"mapNames", "mapPackages"}) {
            Field field = MapNavigator.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    static void install(String packageName) {
        // Only the package name and its application info are filled, which is enough for the
        // shadow package manager to report the package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The device's position, as its GPS reports it. */
    static void locate(double lat, double lng) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // A GPS fix with 5 m accuracy and both its wall-clock and elapsed times set to now.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow hands the fix to the location manager's listeners, and idling runs the
        // callbacks they post.
        shadowOf(manager).simulateLocation(fix);
        Host.idle(0);
    }

    /** Logged in as the default rider (the token stored as the login screen stores it): the main screen. */
    static Activity openMain(Backend backend) throws Exception {
        return Host.logIn(backend.issueToken(PHONE));
    }

    private Activity openMain() throws Exception {
        return openMain(backend);
    }

    /** Opens the main screen and taps the row'th order of its list (orders to pick up, newest first). */
    private OrderExpressActivity openFromList(int row) throws Exception {
        // Every call logs in again and replaces main.
        main = openMain();
        return openRow(row);
    }

    private OrderExpressActivity openRow(int row) throws Exception {
        RecyclerView list = main.findViewById(R.id.sq_recyclerview);
        // Until the orders arrive, the list holds only its empty view.
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row
                && list.getAdapter().getItemViewType(row) == 102);
        // The list is measured and laid out at 1080x1920 by hand so its rows exist as children.
        // Because the list is unscrolled, getChildAt(row) matches adapter position row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).performClick();
        // Host.follow returns the screen the click started, and the wait holds until its order has
        // loaded.
        OrderExpressActivity screen = (OrderExpressActivity) Host.follow(main);
        Host.waitFor(() -> screen.getOrder() != null);
        return screen;
    }

    /** Calls the route as the app's list rows do, and starts the screen it opens. */
    Activity route(String path, String orderId) throws Exception {
        // Without an id the bundle stays empty. Otherwise order_sn is taken from the Backend's
        // record for that id.
        Bundle bundle = new Bundle();
        if (orderId != null) {
            bundle.putString("order_id", orderId);
            bundle.putString("order_sn", backend.order(orderId).orderSn);
        }
        ARouter.getInstance().build(path).with(bundle).navigation();
        // Returns the activity the route started from main, which may already be finishing.
        return Host.follow(main);
    }

    static void awaitStatus(OrderExpressActivity screen, Backend.Order order, int status) {
        // The Backend's status changes first and the screen shows it only after reloading, so both
        // waits are needed, in this order.
        Host.waitFor(() -> order.status == status);
        Host.waitFor(() -> screen.getOrder().getTransporter_status().getStatus() == status);
    }

    /** Drags the slide view's thumb from its start to its end. */
    static void slide(Activity activity) {
        View slide = activity.findViewById(R.id.slidebutton);
        // A slide view that was never laid out is 0 wide, so it gets a 600x100 frame to give the
        // drag some length.
        if (slide.getWidth() == 0) {
            slide.layout(0, 0, 600, 100);
        }
        float y = slide.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The thumb goes down at x=1, moves to the full width and is released there, so it travels
        // the whole track. Idling lets the screen act on the release.
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, slide.getWidth(), y, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slide.getWidth(), y, 0));
        Host.idle(0);
    }

    /** Lets the main thread's clock run on a second, for animations. */
    static void settle() {
        // Advances the main looper's clock by one second, running everything due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits for a showing dialog that shows this text. */
    static Dialog dialogWith(String text) {
        // Polls shown() until a dialog matches, then returns that dialog.
        Host.waitFor(() -> shown(text) != null);
        return shown(text);
    }

    /** The showing dialog that shows this text (laid out, so its lists have their rows), or null. */
    static Dialog shown(String text) {
        // Idling first lets pending show calls run.
        Host.idle(0);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View decor = dialog.getWindow().getDecorView();
            // Each decor view is measured 1000 px wide and at most 1500 px tall, then laid out, so
            // lists inside create their rows before find searches them.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST));
            decor.layout(0, 0, 1000, decor.getMeasuredHeight());
            // The shown-dialogs list can still hold dialogs that were dismissed, so isShowing is
            // checked before matching.
            if (dialog.isShowing() && find(decor, text) != null) {
                return dialog;
            }
        }
        return null;
    }

    static int drawableOf(Activity activity, int id) {
        // getCreatedFromResId gives the resource the ImageView's drawable was loaded from, which
        // tests compare with R.drawable ids.
        return shadowOf(((android.widget.ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
