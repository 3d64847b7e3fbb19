/*
 * Runs the main screen in Robolectric after a login by token. launchMain can grant
 * Host.MAIN_PERMISSIONS, gets a token from the backend for a phone, and has Host.logIn store it
 * and follow the splash screen to main. The tests then work the drawer and its menu, the
 * permission prompts, the back key and the two home tabs. They do this through helpers that pull,
 * send GPS fixes and draw frames, and they observe started intents, dialogs, toasts and the static
 * rider and location caches on YoudaApplication. Changes to the backend's riders and orders made
 * mid-test show up only after the screen reloads, on resume, on a pull or on a tab switch.
 */
package com.quataro.youdaqishi;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.utils.SpHelper;
import com.quataro.youdaqishi.mvp.ui.activity.AnomalyActivity;
import com.quataro.youdaqishi.mvp.ui.activity.MainActivity;
import com.quataro.youdaqishi.mvp.ui.activity.OrderListActivity;
import com.quataro.youdaqishi.mvp.ui.activity.WebViewActivity;
import com.quataro.youdaqishi.mvp.ui.activity.applyrider.ApplyRiderActivity;
import com.quataro.youdaqishi.mvp.ui.activity.applyrider.RiderTrainActivity;
import com.quataro.youdaqishi.mvp.ui.activity.login.LoginActivity;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderExpressActivity;
import com.quataro.youdaqishi.mvp.ui.activity.set.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static com.quataro.youdaqishi.Host.click;
import static com.quataro.youdaqishi.Host.find;
import static com.quataro.youdaqishi.Host.row;
import static com.quataro.youdaqishi.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen a stored token leads to (splash, then main): the drawer with the rider's header and
 * menu, the permissions it asks for, back, and the two home tabs, against the backend stand-in
 * (default rider 13800138000, approved and trained, one order of each kind).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends BackendTest {

    /**
     * The SpHelper key the token is stored under, the same key LoginTest reads; it must be empty
     * after a forced logout.
     */
    private static final String TOKEN_KEY = "com.quataro.youdaqishi.ACCESS_TOKEN";
    private static final String PHONE = Backend.DEFAULT_PHONE;
    /**
     * A rider that the tests add themselves. It starts unapproved until approveRider is called,
     * unlike the default rider.
     */
    private static final String NEW_PHONE = "13700137000";

    @Before
    public void resetState() throws Exception {
        // The cached rider and fix live in static fields, which outlast the previous test's application.
        YoudaApplication.setUserInfo(null);
        // Tests wait for getLocation() and getUserInfo() to become non-null, so a leftover value
        // would end those waits too early.
        YoudaApplication.setLocation(null);
    }

    @Test
    public void drawerHeaderShowsTheRiderAndReloadsOnResumeAndOnPull() throws Exception {
        // Granting permissions at launch means no permission request is started, so nothing
        // interrupts the drawer.
        Activity main = launchMain(PHONE, true);
        Host.waitFor(() -> "张三".equals(text(main, R.id.tv_nickname)));
        // The phone is masked: the first three and last four digits are kept, and the four digits
        // between become stars.
        assertEquals("138****8000", text(main, R.id.tv_phone));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_phone).getVisibility());
        assertEquals("1", text(main, R.id.tv_day_income));
        assertEquals("1", text(main, R.id.tv_monthly_income));

        // Back on screen: without a real name the masked phone is the title; a second order done today.
        backend.rider(PHONE).realname = "";
        backend.addOrder(PHONE, 5);
        // Pausing and then resuming the activity makes main reload the rider; the changes made to
        // the backend above become visible only through that reload.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Host.waitFor(() -> "138****8000".equals(text(main, R.id.tv_nickname)));
        assertEquals(View.GONE, main.findViewById(R.id.tv_phone).getVisibility());
        assertEquals("2", text(main, R.id.tv_day_income));

        // Pulled in the open drawer: reloads, and the indicator stops when the answer is in.
        backend.rider(PHONE).realname = "李四";
        openDrawer(main);
        ViewGroup refresh = main.findViewById(R.id.smartRefreshLayout);
        // A 400 px pull in the open drawer. The refresh layout's first child, its header, becomes
        // visible while the reload is running.
        pull(refresh, 400);
        assertEquals(View.VISIBLE, refresh.getChildAt(0).getVisibility());
        Host.waitFor(() -> "李四".equals(text(main, R.id.tv_nickname)));
        Host.waitForHeaderGone(refresh);
    }

    @Test
    public void anExpiredTokenLogsOutToTheLoginScreen() throws Exception {
        Activity main = launchMain(PHONE, true);
        Host.waitFor(() -> "张三".equals(text(main, R.id.tv_nickname)));

        // Expired once the drawer is open: a start-up load still on its way could otherwise meet the
        // expired token first and log out before the drawer opens.
        openDrawer(main);
        backend.expireTokens(PHONE);
        ShadowToast.reset();
        // The pull sends a request with the expired token. The app answers by starting the login
        // screen, showing the session-expired toast and clearing the stored token.
        pull(main.findViewById(R.id.smartRefreshLayout), 400);
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpHelper.getInstance().getString(TOKEN_KEY, ""));
    }

    @Test
    public void toolbarButtonAndEventsOpenAndCloseTheDrawerWithItsMenu() throws Exception {
        Activity main = launchMain(PHONE, true);
        DrawerLayout drawer = main.findViewById(R.id.dl_left);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        click(main, R.id.fl_toolbar_left);
        // The drawer opens with an animation, so the wait has to draw frames; a plain Host.waitFor
        // would never see it open.
        waitAnimated(main, () -> drawer.isDrawerOpen(Gravity.LEFT));
        // The same event tag closes the drawer with 0 and opens it with 1.
        EventBus.getDefault().post(0, "com.quataro.youdaqishi.open_drawlayout");
        waitAnimated(main, () -> !drawer.isDrawerOpen(Gravity.LEFT));
        EventBus.getDefault().post(1, "com.quataro.youdaqishi.open_drawlayout");
        waitAnimated(main, () -> drawer.isDrawerOpen(Gravity.LEFT));

        RecyclerView menu = main.findViewById(R.id.recyclerview);
        String[] names = {"我的订单", "订单统计", "联系客服", "异常检测", "设置"};
        // Icons are listed in the same order as the names. Each is compared with the resource its
        // drawable was created from.
        int[] icons = {R.drawable.qt_icon_zxjd, R.drawable.qt_icon_dqlb, R.drawable.qt_icon_qddt,
                R.drawable.qt_icon_grzx, R.drawable.qt_icon_sz};
        assertEquals(names.length, menu.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View row = menu.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.item_name)).getText().toString());
            ImageView icon = row.findViewById(R.id.item_imageview);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            // No menu row shows its dot for this rider.
            assertEquals(View.GONE, row.findViewById(R.id.item_dot).getVisibility());
        }
    }

    @Test
    public void drawerMenuOpensEachScreenForAnApprovedRider() throws Exception {
        // The token is issued up front so that the statistics URL can be checked against it.
        String token = backend.issueToken(PHONE);
        Activity main = launchMain(token, true);
        // Where the menu sends the rider depends on the cached rider's status, so taps have to
        // wait until that cache is filled.
        Host.waitFor(() -> YoudaApplication.getUserInfo() != null);
        openDrawer(main);
        RecyclerView menu = main.findViewById(R.id.recyclerview);

        click(row(menu, "我的订单"));
        assertEquals(OrderListActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        click(row(menu, "订单统计"));
        Intent web = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The statistics page gets the token in its query string with the "Bearer " prefix
        // removed.
        assertEquals("https://res.rider-app.example/h5/order_statistics.html?token=" + token.substring("Bearer ".length()),
                web.getStringExtra("Key_webview_url"));

        click(row(menu, "异常检测"));
        assertEquals(AnomalyActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        click(row(menu, "联系客服"));
        // The contact entry opens a dialog with the number and a call button; the button starts
        // ACTION_DIAL, which opens the dialer, not a direct call.
        View call = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(call, "10000000000"));
        click(find(call, "呼叫"));
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000000", dial.getDataString());

        // A second tap inside the 300 ms double-click window is dropped.
        View settings = row(menu, "设置");
        click(settings);
        Host.idle(50);
        // This raw second tap comes 50 ms after the first, inside the window, so only one
        // SettingActivity start is queued. The 310 ms idle afterwards gives any late start time to
        // show up before the null check.
        settings.performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        Host.idle(310);
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void drawerMenuSendsAnUnapprovedRiderToApplyAndAnUntrainedOneToTraining() throws Exception {
        // The new rider is not approved, so the orders entry leads to the application screen
        // instead of the list.
        backend.addRider(NEW_PHONE, "123456");
        Activity main = launchMain(backend.issueToken(NEW_PHONE), true);
        Host.waitFor(() -> YoudaApplication.getUserInfo() != null);
        openDrawer(main);
        RecyclerView menu = main.findViewById(R.id.recyclerview);

        click(row(menu, "我的订单"));
        assertEquals(ApplyRiderActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        backend.approveRider(NEW_PHONE);
        // Approved but untrained: the statistics entry now leads to training.
        backend.setTrained(NEW_PHONE, false);
        click(row(menu, "订单统计"));
        assertEquals(RiderTrainActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void grantedPermissionsStartLocationAndDisabledNotificationsAskForTheirSettings() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Switched off before launch so that main's check at start-up sees notifications disabled.
        shadowOf(notifications).setNotificationsEnabled(false);
        Activity main = launchMain(PHONE, true);

        // With permissions granted, the fix is stored as the app's location; the 1e-9 tolerance
        // only absorbs floating-point error.
        locate(22.54, 114.06);
        Host.waitFor(() -> YoudaApplication.getLocation() != null);
        assertEquals(22.54, YoudaApplication.getLocation().getLatitude(), 1e-9);
        assertEquals(114.06, YoudaApplication.getLocation().getLongitude(), 1e-9);

        // The notification prompt's settings button starts the app's notification settings for
        // this package.
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(prompt, "获取通知权限失败,请检查通知权限是否打开"));
        click(find(prompt, "前往设置"));
        Intent settings = nextStarted(main);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void deniedPermissionsLeadToAppSettingsAndAfterNeverAskAgainCancelExits() throws Exception {
        // With the rationale flag set, the first denial is not a permanent one, so the prompt's
        // positive button leads to the app details settings.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        Activity main = launchMain(PHONE, false);
        // Launched without grants, so main starts the system permission request, which this call
        // answers by denying everything.
        answerPermissions(main, PackageManager.PERMISSION_DENIED);

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(alert.getWindow().getDecorView(), " 请开启位置权限、手机设备信息获取权限、手机存储权限、相机权限，以便您正常使用"));
        // While permissions are denied, a GPS fix is not stored; the 100 ms idle gives it time to
        // arrive if it were.
        locate(22.54, 114.06);
        Host.idle(100);
        assertNull(YoudaApplication.getLocation());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settings = nextStarted(main);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());

        // Switching tabs asks again; denied for good this time, so cancel leaves the app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        // Selecting another tab asks for the permissions again, this time with the rationale flag
        // cleared.
        click(tab(main, "配送中"));
        answerPermissions(main, PackageManager.PERMISSION_DENIED);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // A new dialog is shown rather than the first one being reused; its negative button
        // finishes the activity.
        assertTrue(again != alert);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle(0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAtTheRootToastsFirstAndExitsOnASecondPressWithinTwoSeconds() throws Exception {
        Activity main = launchMain(PHONE, true);
        ShadowToast.reset();
        // The first back press only shows the toast. The second comes 50 ms later, well inside two
        // seconds, and finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        Host.idle(50);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void orderPoolPagesRefreshesShowsDistancesAndOpensAnOrder() throws Exception {
        // The counts asserted below, 10 and then 12, show pages of ten over twelve pool orders:
        // ten on page 1 and the last two on page 2.
        for (int i = 0; i < 11; i++) {
            backend.addOrder(PHONE, 1);
        }
        Activity main = launchMain(PHONE, true);
        // 0.027 degrees north of the shop: 3.0 km from where the orders are picked up. The first fix
        // reloads the list while its first load may still be on its way.
        locate(22.5431 + 0.027, 114.0579);
        // 0.027 degrees of latitude times about 111 km per degree is about 3.0 km, shown with one
        // decimal. The wait allows for the reload the first fix causes.
        RecyclerView pool = list(main, 0);
        Host.waitFor(() -> pool.getAdapter().getItemCount() == 10);
        Host.waitFor(() -> "3.0公里".equals(((TextView) pool.getChildAt(0).findViewById(R.id.btnMap)).getText().toString()));
        assertEquals(View.VISIBLE, pool.getChildAt(0).findViewById(R.id.btnMap).getVisibility());

        // Scrolled to the end: the next page.
        pool.scrollBy(0, 100000);
        Host.waitFor(() -> pool.getAdapter().getItemCount() == 12);

        // Pulled down at the top: page 1 again, with the newest order first.
        Backend.Order newest = backend.addOrder(PHONE, 2);
        pool.scrollToPosition(0);
        Host.idle(0);
        // The pull goes to the list's parent, the refresh layout, once the list is back at the
        // top.
        pull((View) pool.getParent(), 400);
        Host.waitFor(() -> pool.getAdapter().getItemCount() == 10
                && "到达取货地".equals(((TextView) pool.getChildAt(0).findViewById(R.id.tvOrderStatus)).getText().toString()));

        click(pool.getChildAt(0));
        Intent order = nextStarted(main);
        assertEquals(OrderExpressActivity.class.getName(), order.getComponent().getClassName());
        // The order screen gets both the order's id and its serial number as extras.
        assertEquals(newest.id, order.getStringExtra("order_id"));
        assertEquals(newest.orderSn, order.getStringExtra("order_sn"));
    }

    @Test
    public void orderPoolShowsOnboardingCardsToARiderNotYetApprovedOrTrained() throws Exception {
        backend.addRider(NEW_PHONE, "123456");
        Activity main = launchMain(backend.issueToken(NEW_PHONE), true);
        RecyclerView pool = list(main, 0);
        // Waits for both the adapter count and the laid-out children, because the rows are read
        // next.
        Host.waitFor(() -> pool.getAdapter().getItemCount() == 2 && pool.getChildCount() == 2);
        assertNotNull(find(pool.getChildAt(0), "成为有哒骑士"));
        assertNotNull(find(pool.getChildAt(0), "立即认证"));
        assertNotNull(find(pool.getChildAt(1), "参加有哒骑士培训"));

        ShadowToast.reset();
        click(pool.getChildAt(1));
        // Before approval the training card only shows a toast and starts nothing.
        assertEquals("请先通过资料审核", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());
        click(pool.getChildAt(0));
        assertEquals(ApplyRiderActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        backend.approveRider(NEW_PHONE);
        backend.setTrained(NEW_PHONE, false);
        pull((View) pool.getParent(), 400);
        // After approval, a pull reloads the cards, and the first card now reports that the review
        // succeeded.
        Host.waitFor(() -> find(pool, "信息审核成功") != null);
        click(pool.getChildAt(1));
        assertEquals(RiderTrainActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void inProgressTabListsDeliveriesAndRefreshesOnSwitchAndTheTabEventSelectsATab() throws Exception {
        backend.addRider(NEW_PHONE, "123456");
        backend.approveRider(NEW_PHONE);
        backend.addOrder(NEW_PHONE, 3);
        Activity main = launchMain(backend.issueToken(NEW_PHONE), true);
        // Again 0.027 degrees north, about 3.0 km, this time shown on the seller button of the
        // in-progress row.
        locate(22.5333 + 0.027, 114.0650);
        RecyclerView pool = list(main, 0);
        Host.waitFor(() -> find(pool, "暂无订单") != null);

        RecyclerView delivering = list(main, 1);
        click(tab(main, "配送中"));
        assertTrue(tab(main, "配送中").isSelected());
        Host.waitFor(() -> delivering.isShown() && find(delivering, "已取货") != null);
        assertFalse(pool.isShown());
        Host.waitFor(() -> "3.0公里".equals(((TextView) delivering.getChildAt(0).findViewById(R.id.btnSeller)).getText().toString()));

        backend.addOrder(NEW_PHONE, 4);
        click(tab(main, "新订单"));
        // Leaving the tab and coming back reloads the in-progress list, which picks up the kind-4
        // order added above.
        click(tab(main, "配送中"));
        Host.waitFor(() -> delivering.getAdapter().getItemCount() == 2);
        assertNotNull(find(delivering, "到达送货地"));

        // The event other screens post: closes the drawer and shows the tab it names.
        DrawerLayout drawer = openDrawer(main);
        // The value 0 selects the first tab. waitAnimated is needed here because closing the
        // drawer is animated.
        EventBus.getDefault().post(0, "com.quataro.youdaqishi.eventbustag_mainactivity_fragment");
        waitAnimated(main, () -> !drawer.isDrawerOpen(Gravity.LEFT) && tab(main, "新订单").isSelected() && pool.isShown());
        assertFalse(delivering.isShown());
    }

    /* ------------------------------------------------------------------------------------------ */

    /** Stores the token as LoginActivity does (a phone gets a fresh one), then splash → main. */
    private Activity launchMain(String phoneOrToken, boolean grant) throws Exception {
        if (grant) {
            // Granted before launch, so the permission check at start-up passes without starting a
            // request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Host.MAIN_PERMISSIONS);
        }
        // A value that starts with "Bearer " is used as the token as it is; anything else is taken
        // as a phone, and a fresh token is issued for it.
        String token = phoneOrToken.startsWith("Bearer ") ? phoneOrToken : backend.issueToken(phoneOrToken);
        Activity main = Host.logIn(token);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /** Answers the permission request the main screen made (the system's screen it opened), every permission alike. */
    private static void answerPermissions(Activity main, int result) {
        Intent request = nextStarted(main);
        // The permission request shows up as a started activity with the system's request action;
        // the answer repeats its names and gives a result for each one.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        // Every permission gets the same result, so a mixed answer cannot be produced here.
        Arrays.fill(results, result);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        Host.idle(0);
    }

    /** Opens the drawer by its toolbar button. */
    private static DrawerLayout openDrawer(Activity main) {
        DrawerLayout drawer = main.findViewById(R.id.dl_left);
        click(main, R.id.fl_toolbar_left);
        waitAnimated(main, () -> drawer.isDrawerOpen(Gravity.LEFT));
        return drawer;
    }

    /**
     * Waits while the screen draws its frames (the host draws none by itself), so the app's
     * animations and delayed work run on.
     */
    private static void waitAnimated(Activity activity, BooleanSupplier condition) {
        View screen = activity.getWindow().getDecorView();
        // A canvas the size of the screen. Each poll moves the main looper 50 ms forward, draws
        // one frame and then checks the condition.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(canvas);
            return condition.getAsBoolean();
        });
    }

    /** The host's location: what the GPS reports now. */
    private static void locate(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Timestamped with the current time, then delivered through the LocationManager shadow to
        // whatever listeners the app has registered.
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        Host.idle(0);
    }

    private static Intent nextStarted(Activity activity) {
        // Waits for a start and then removes it from the queue, so the next call sees the next
        // started activity.
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The order list of home tab 0 (order pool) or 1 (in progress). */
    private static RecyclerView list(Activity main, int tab) {
        // The container's children are the tab pages in order, and each holds its own list under
        // the same id.
        ViewGroup tabs = main.findViewById(R.id.fl_container);
        return tabs.getChildAt(tab).findViewById(R.id.sq_recyclerview);
    }

    /** The home tab with this title. */
    private static View tab(Activity main, String title) {
        // The tab's title text is found inside the tab layout; its parent is the view that takes
        // the click and reports isSelected.
        return (View) find(main.findViewById(R.id.ctl_tablayout), title).getParent();
    }

    /** A finger drawn down (dy > 0) or up the middle of the view. */
    private static void pull(View view, float dy) {
        // Down, two moves and up, 50 ms apart, all starting a quarter of the way down the view.
        // For a view 800 px high with dy 400, the finger goes from y 200 to 400 to 600.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 4f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
        Host.idle(0);
    }
}
