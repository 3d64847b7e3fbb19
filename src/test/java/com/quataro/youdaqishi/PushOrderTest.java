/*
 * Checks how the rider app receives pushed orders, with Robolectric and the in-process Backend.
 * Before each test, resetState clears the application's static user, location and started-screen
 * count, grants permissions, simulates a GPS fix and records every MediaPlayer the app creates.
 * openMain then stores an issued token and runs the launcher until the main screen exists with an
 * open socket and a location; every test starts from there. Tests act through the backend and poll
 * with Host.waitFor, since socket and network work complete asynchronously. The helpers read the
 * screen by walking view trees and context chains.
 */
package com.quataro.youdaqishi;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.utils.SpHelper;
import com.quataro.youdaqishi.mvp.ui.activity.MainActivity;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderExpressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.quataro.youdaqishi.Host.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushed orders: the main screen's WebSocket to the backend stand-in (heartbeats with the location),
 * a pushed order as the alert dialog in the foreground or as a notification in the background, and a
 * cancelled order refreshing the lists and the drawer header. Screens are driven through their
 * lifecycle (paused, stopped, destroyed) as the system would, so the app's own count of started
 * screens decides between dialog and notification.
 */
@RunWith(RobolectricTestRunner.class)
public class PushOrderTest extends BackendTest {

    /**
     * openMain stores the issued token under this SpHelper key, and the heartbeat test then
     * expects the socket to identify the rider as PHONE.
     */
    private static final String TOKEN_KEY = "com.quataro.youdaqishi.ACCESS_TOKEN";
    private static final String PHONE = Backend.DEFAULT_PHONE;
    /**
     * The simulated fix: the heartbeat test compares these to within 1e-9, and the alert test
     * measures the rider's distance from them.
     */
    private static final double LAT = 22.5401, LNG = 114.0602;

    /**
     * JUnit builds a new instance for each test, so this list starts empty each time; players are
     * appended in creation order, so the last element is the newest.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void resetState() throws Exception {
        // Static state outlasts the previous test's application.
        YoudaApplication.setUserInfo(null);
        YoudaApplication.setLocation(null);
        // As in a new process, no screen is started yet (the count is only zeroed at class load).
        Field foregroundCount = YoudaApplication.class.getDeclaredField("foregroundCount");
        foregroundCount.setAccessible(true);
        foregroundCount.setInt(null, 0);
        // The rider has granted what the main screen asks for, so it asks nothing of the system.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Host.MAIN_PERMISSIONS);
        // The device's position, which the app's location client reads from the LocationManager.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        fix.setAccuracy(5);
        Bundle extras = new Bundle();
        // The heartbeat test expects this exact value back as heartbeat.region.
        extras.putString("adcode", "440304");
        fix.setExtras(extras);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        // Any sound the app plays lasts a second; the players it makes are kept to look at.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void theMainScreenConnectsWithItsTokenSendsHeartbeatsAndDisconnectsWhenDestroyed() throws Exception {
        ActivityController<?> main = openMain();
        // The heartbeat ticks every 15 s in real time; the first one after the socket opened and
        // the location came in carries the fix.
        long until = System.currentTimeMillis() + 25000;
        while (backend.heartbeats().isEmpty()) {
            assertTrue("no heartbeat", System.currentTimeMillis() < until);
            Host.idle(100);
        }
        Backend.Heartbeat heartbeat = backend.heartbeats().get(0);
        assertEquals(PHONE, heartbeat.phone);
        assertEquals(LAT, heartbeat.lat, 1e-9);
        assertEquals(LNG, heartbeat.lng, 1e-9);
        assertEquals("440304", heartbeat.region);

        // Driven in the system's order; closing the socket on destroy is what the following wait
        // expects.
        main.pause().stop().destroy();
        Host.waitFor(() -> !backend.isConnected(PHONE));
    }

    @Test
    public void aPushedOrderInTheForegroundShowsOneAlertAtATimeWhoseDetailsOpenTheOrder() throws Exception {
        Activity main = (Activity) openMain().get();
        // A null rider leaves the order unassigned, unlike addOrder(PHONE, 1) in the other tests.
        Backend.Order first = backend.addOrder(null, 1);
        assertTrue(backend.pushOrder(PHONE, first.id));
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog firstDialog = ShadowDialog.getLatestDialog();
        // The alert must be built on the main screen itself, not on the application context.
        assertTrue(shownOn(firstDialog, main));
        View view = firstDialog.getWindow().getDecorView();
        // The title depends on the order's property: the default order and one with property 3 get
        // different titles.
        assertEquals("饿了么订单", text(view, R.id.order_dialog_title));
        // Entry 1 of to_address, the to_user's name with the origin extra, the whole distance in km.
        assertEquals(first.customerName, text(view, R.id.order_dialog_shop_name));
        assertEquals("广东省深圳市" + first.customerAddress + " " + first.customerAddress,
                text(view, R.id.order_dialog_shop_address));
        assertEquals(first.shopName + " #" + first.originExtra, text(view, R.id.order_dialog_tocustom_fee));
        // One or more digits, a point, one or two decimals, then the unit: "3.5公里" and "12.37公里"
        // match, "3公里" does not.
        assertTrue(text(view, R.id.order_dialog_toshop_distance).matches("\\d+\\.\\d{1,2}公里"));
        // The rider's distance to address 0, searched from the simulated location, in whole metres.
        Host.waitFor(() -> !text(view, R.id.order_dialog_tocustom_distance).isEmpty());
        float[] metres = new float[1];
        Location.distanceBetween(LAT, LNG, first.pickupLat, first.pickupLng, metres);
        String distance = text(view, R.id.order_dialog_tocustom_distance);
        assertTrue(distance.matches("\\d+米"));
        // A 2 m tolerance allows for rounding to whole metres: a computed 1234.6 against a shown
        // "1235" passes.
        assertEquals(metres[0], Integer.parseInt(distance.replace("米", "")), 2);
        // Its sound plays.
        MediaPlayer firstSound = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(firstSound).getState());

        // A second order replaces the first alert and its sound.
        Backend.Order second = backend.addOrder(null, 1);
        second.property = 3;
        assertTrue(backend.pushOrder(PHONE, second.id));
        // Comparing by identity with firstDialog keeps the first alert, still showing until
        // replaced, from satisfying the wait.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != firstDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog secondDialog = ShadowDialog.getLatestDialog();
        assertFalse(firstDialog.isShowing());
        // END means the first sound's player was released, not merely paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstSound).getState());
        assertEquals("美团订单", text(secondDialog.getWindow().getDecorView(), R.id.order_dialog_title));
        // With property 3 this line holds only the shop name, without the " #" origin extra the
        // first order showed.
        assertEquals(second.shopName, text(secondDialog.getWindow().getDecorView(), R.id.order_dialog_tocustom_fee));

        // The details link opens the processing screen for that order and closes the alert.
        find(secondDialog.getWindow().getDecorView(), "查看详情").performClick();
        // getNextStartedActivity also removes the intent, so later checks see only newer starts.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderExpressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(second.id, next.getStringExtra("order_id"));
        assertEquals(second.orderSn, next.getStringExtra("order_sn"));
        assertFalse(secondDialog.isShowing());
        // The newest player, the second alert's sound, must be released when the alert closes.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());
    }

    @Test
    public void overTheProcessingScreenTheAlertsDetailsSwitchThatScreenToThePushedOrder() throws Exception {
        ActivityController<?> main = openMain();
        Backend.Order current = backend.addOrder(PHONE, 1);
        Bundle extras = new Bundle();
        extras.putString("order_id", current.id);
        // The route's intent goes to the application's started-activity queue, which the next
        // lines read.
        ARouter.getInstance().build("/app/squraborderarouter/orderprocessing").with(extras).navigation();
        // The processing screen comes to the front over the main screen.
        main.pause();
        ActivityController<?> processing = Host.build(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        main.stop();
        assertEquals(1, YoudaApplication.getForegroundCount());
        OrderExpressActivity screen = (OrderExpressActivity) processing.get();
        // Waits until the screen has loaded its current order, so the later change of order number
        // is observable.
        Host.waitFor(() -> current.orderSn.equals(text(screen.getWindow().getDecorView(), R.id.tvOrderSn)));

        Backend.Order pushed = backend.addOrder(null, 1);
        assertTrue(backend.pushOrder(PHONE, pushed.id));
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The alert appears on the screen in front, the processing screen.
        assertTrue(shownOn(dialog, screen));
        find(dialog.getWindow().getDecorView(), "查看详情").performClick();
        assertFalse(dialog.isShowing());
        // No new screen: this one shows the pushed order.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(pushed.id, screen.getOrderId());
        Host.waitFor(() -> pushed.orderSn.equals(text(screen.getWindow().getDecorView(), R.id.tvOrderSn)));
    }

    @Test
    public void aPushedOrderInTheBackgroundPostsANotification() throws Exception {
        ActivityController<?> main = openMain();
        // Only the main screen is started.
        assertEquals(1, YoudaApplication.getForegroundCount());
        // After stop the count is zero, which the app treats as being in the background.
        main.pause().stop();
        assertEquals(0, YoudaApplication.getForegroundCount());

        Backend.Order order = backend.addOrder(null, 1);
        assertTrue(backend.pushOrder(PHONE, order.id));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        // Waits for exactly one notification; a duplicate post would make this time out.
        Host.waitFor(() -> notifications.size() == 1);
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("你有新的订单", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("channel_1", notification.getChannelId());
        NotificationChannel channel = manager.getNotificationChannel("channel_1");
        assertEquals("新订单通知", channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        // It opens the main screen; no alert was shown meanwhile.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // Starting again brings the count back to 1, showing starts and stops are counted in
        // pairs.
        main.start();
        assertEquals(1, YoudaApplication.getForegroundCount());
    }

    @Test
    public void aCancelledOrderRefreshesTheListsAndTheDrawerHeader() throws Exception {
        // Assigned to PHONE before openMain so the main screen's first load already lists it.
        Backend.Order order = backend.addOrder(PHONE, 1);
        Activity main = (Activity) openMain().get();
        Host.waitFor(() -> homeOrders(main).contains(order.id));
        assertEquals("张三", ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString());

        // Only the backend's record changes; the header updating shows the cancellation made the
        // app reload the rider.
        backend.rider(PHONE).realname = "王五";
        backend.cancelOrder(order.id, "顾客取消订单");
        // Both conditions are polled together because the list refresh and the header reload may
        // finish in either order.
        Host.waitFor(() -> !homeOrders(main).contains(order.id)
                && "王五".equals(((TextView) main.findViewById(R.id.tv_nickname)).getText().toString()));
    }

    /**
     * Logs in as LoginActivity does (the token in SpHelper), starts the launcher, lets the splash
     * open the main screen and go (it finishes), and waits for the main screen's socket and first
     * location.
     */
    private ActivityController<?> openMain() throws Exception {
        // A token is issued per call, so each test's socket identifies as PHONE.
        SpHelper.getInstance().putString(TOKEN_KEY, backend.issueToken(PHONE));
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<?> splash = Host.build(launcher);
        Activity splashActivity = (Activity) splash.get();
        // Peeking waits without consuming the intent, which getNextStartedActivity then takes.
        Host.waitFor(() -> shadowOf(splashActivity).peekNextStartedActivity() != null);
        Intent next = shadowOf(splashActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splashActivity.isFinishing());
        // Taking the splash through stop keeps the started count to the main screen alone, which
        // the background test checks as 1.
        splash.pause().stop().destroy();
        ActivityController<?> main = Host.build(next);
        // Both are needed: the socket carries pushes, and the location feeds heartbeats and alert
        // distances.
        Host.waitFor(() -> backend.isConnected(PHONE) && YoudaApplication.getLocation() != null);
        return main;
    }

    /** The ids of the orders in the main screen's order lists. */
    private static List<String> homeOrders(Activity main) {
        List<String> ids = new ArrayList<>();
        collectOrders(main.getWindow().getDecorView(), ids);
        return ids;
    }

    private static void collectOrders(View view, List<String> ids) {
        // Any RecyclerView with a BaseQuickAdapter counts, and items that are not OrderItemBean
        // are skipped; an order shown in two lists is added twice, which contains() ignores.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData()) {
                if (item instanceof OrderItemBean) {
                    ids.add(((OrderItemBean) item).getId());
                }
            }
        }
        // A RecyclerView is also a ViewGroup, so its item views are walked too, and lists nested
        // inside them are found.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectOrders(((ViewGroup) view).getChildAt(i), ids);
            }
        }
    }

    private static boolean shownOn(Dialog dialog, Activity activity) {
        Context context = dialog.getContext();
        // Unwraps wrappers such as a dialog's themed context until the activity is reached; an
        // Activity is itself a ContextWrapper, so the identity check stops there, and a chain
        // ending elsewhere yields false.
        while (context instanceof ContextWrapper && context != activity) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity;
    }

    private static String text(View root, int id) {
        // The id must name a TextView in this tree; otherwise this throws rather than returning
        // empty text.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
