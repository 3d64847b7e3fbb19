/*
 * Drives the order history screen from the main screen's drawer. openOrders logs in with a Backend
 * token, opens the drawer, taps "我的订单" and follows to OrderListActivity. The done and cancelled
 * tabs are child fragments of the screen's first fragment, and list() and orders() reach each
 * tab's RecyclerView and its adapter data. The default rider already has one finished and one
 * cancelled order, so counts include them: 11 added plus 1 gives the 12 expected after paging.
 * Pages arrive asynchronously, so every check waits on adapter contents.
 */
package com.quataro.youdaqishi;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.utils.SpHelper;
import com.quataro.youdaqishi.mvp.ui.activity.OrderListActivity;
import com.quataro.youdaqishi.mvp.ui.activity.applyrider.RiderTrainActivity;
import com.quataro.youdaqishi.mvp.ui.activity.login.LoginActivity;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderCloseActivity;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderOverActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.quataro.youdaqishi.Host.click;
import static com.quataro.youdaqishi.Host.find;
import static com.quataro.youdaqishi.Host.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order history screen ("my orders" in the main screen's drawer): the done and cancelled tabs,
 * their refresh, paging and empty view, and the screens an order opens, against the backend
 * stand-in (default rider 13800138000, approved and trained).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest extends BackendTest {

    /**
     * The preference key the login token is stored under. A logout leaves it empty.
     */
    private static final String TOKEN_KEY = "com.quataro.youdaqishi.ACCESS_TOKEN";
    private static final String PHONE = Backend.DEFAULT_PHONE;

    @Before
    public void resetState() throws Exception {
        // The cached rider lives in a static field, which outlasts the previous test's application.
        YoudaApplication.setUserInfo(null);
        // The rider has granted what the main screen asks for, so it asks nothing of the system.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Host.MAIN_PERMISSIONS);
    }

    @Test
    public void doneTabListsFinishedOrdersPagesAndRefreshes() throws Exception {
        // Eleven finished orders plus the rider's existing one make 12, which is two more than the
        // first page of 10 holds.
        for (int i = 0; i < 11; i++) {
            backend.addOrder(PHONE, 5);
        }
        Activity screen = openOrders(PHONE);
        RecyclerView done = list(screen, 0);
        // Only 10 rows arrive at first, so the tab pages in tens. Every row has transporter status
        // 5.
        Host.waitFor(() -> orders(done).size() == 10);
        for (OrderItemBean order : orders(done)) {
            assertEquals(5, order.getTransporter_status().getStatus());
        }

        // Opening the tab asks for its first page twice (on first showing and by the refresh
        // layout's own refresh); the later answer is let in first, as it would replace an appended
        // page.
        Host.idle(1000);
        // The list's parent is the refresh layout, whose header shows while a load runs.
        ViewGroup refreshLayout = (ViewGroup) done.getParent();
        Host.waitForHeaderGone(refreshLayout);
        // Scrolled to the end, the next page is appended: 12 finished orders in all.
        done.scrollBy(0, 100000);
        Host.waitFor(() -> orders(done).size() == 12);

        // Pulled down, the list starts again from the first page, newest first.
        Backend.Order newest = backend.addOrder(PHONE, 5);
        done.scrollToPosition(0);
        pullDown(screen, 0);
        Host.waitFor(() -> orders(done).size() == 10 && newest.id.equals(orders(done).get(0).getId()));
        // The refresh header goes away once the page is in.
        Host.waitForHeaderGone(refreshLayout);
    }

    @Test
    public void aRiderWithoutOrdersSeesTheEmptyViewInBothTabs() throws Exception {
        // A new, approved rider with no orders, so both tabs fall back to the empty view.
        backend.addRider("13800138001", "123456");
        backend.approveRider("13800138001");
        Activity screen = openOrders("13800138001");
        RecyclerView done = list(screen, 0);
        Host.waitFor(() -> find(done, "暂无订单") != null);
        // The empty view is the adapter's only item, hence a count of 1 with no order rows.
        assertEquals(1, done.getAdapter().getItemCount());

        selectTab(screen, "已取消");
        // The cancelled list is fetched after the tab is selected, once its fragment has been
        // shown.
        RecyclerView cancelled = list(screen, 1);
        Host.waitFor(() -> find(cancelled, "暂无订单") != null);
    }

    @Test
    public void switchingTabsShowsAndRefreshesTheOtherList() throws Exception {
        Activity screen = openOrders(PHONE);
        RecyclerView done = list(screen, 0);
        RecyclerView cancelled = list(screen, 1);
        // Each tab starts with the rider's one existing order, and only the done tab is visible.
        Host.waitFor(() -> orders(done).size() == 1 && orders(cancelled).size() == 1);
        assertTrue(done.isShown());
        assertFalse(cancelled.isShown());

        // Orders cancelled and finished while the screen is open show up when their tab is chosen.
        Backend.Order taken = backend.addOrder(PHONE, 2);
        backend.cancelOrder(taken.id, "顾客取消订单");
        selectTab(screen, "已取消");
        assertTrue(cancelled.isShown());
        assertFalse(done.isShown());
        Host.waitFor(() -> orders(cancelled).size() == 2);
        assertEquals(taken.id, orders(cancelled).get(0).getId());
        assertEquals(-1, orders(cancelled).get(0).getTransporter_status().getStatus());

        // A new finished order comes first in the done tab once that tab is chosen again.
        Backend.Order finished = backend.addOrder(PHONE, 5);
        selectTab(screen, "已完成");
        assertTrue(done.isShown());
        assertFalse(cancelled.isShown());
        Host.waitFor(() -> orders(done).size() == 2);
        assertEquals(finished.id, orders(done).get(0).getId());
    }

    @Test
    public void theBackButtonAndTheBackKeyCloseTheScreen() throws Exception {
        Activity screen = openOrders(PHONE);
        // The first screen finishes here. A second login and open give a fresh screen for the
        // back-key path.
        click(screen.findViewById(R.id.fl_toolbar_left));
        assertTrue(screen.isFinishing());

        Activity again = openOrders(PHONE);
        // Both events are dispatched because Activity handles the back key on its release after
        // tracking the press.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    public void tappingAnOrderOpensTheScreenItsStatusCallsFor() throws Exception {
        // Each tab then holds two orders: the added one, newest and so at position 0, and the
        // rider's existing one.
        Backend.Order finished = backend.addOrder(PHONE, 5);
        Backend.Order cancelledOrder = backend.addOrder(PHONE, 3);
        backend.cancelOrder(cancelledOrder.id, "商家取消订单");
        Activity screen = openOrders(PHONE);
        RecyclerView done = list(screen, 0);
        Host.waitFor(() -> orders(done).size() == 2);
        // A status-5 row starts OrderOverActivity and a cancelled row starts OrderCloseActivity,
        // each carrying order_id and order_sn.
        assertStarts(screen, done, OrderOverActivity.class, finished);

        selectTab(screen, "已取消");
        RecyclerView cancelled = list(screen, 1);
        Host.waitFor(() -> orders(cancelled).size() == 2);
        assertStarts(screen, cancelled, OrderCloseActivity.class, cancelledOrder);
    }

    @Test
    public void anExpiredLoginOnRefreshOpensLogin() throws Exception {
        Activity screen = openOrders(PHONE);
        RecyclerView done = list(screen, 0);
        Host.waitFor(() -> orders(done).size() == 1);
        // Tokens issued to this phone now fail, so the next load must log the rider out.
        backend.expireTokens(PHONE);

        pullDown(screen, 0);
        // The failed refresh starts LoginActivity and clears the stored token.
        assertEquals(LoginActivity.class, Host.follow(screen).getClass());
        assertEquals("", SpHelper.getInstance().getString(TOKEN_KEY, ""));
    }

    @Test
    public void aRiderNotYetTrainedIsSentToTrainingInsteadOfTheOrders() throws Exception {
        // An untrained rider's tap on "我的订单" must not reach the order list.
        backend.setTrained(PHONE, false);
        Activity main = openMainWithDrawer(PHONE);
        click(row(main.findViewById(R.id.recyclerview), "我的订单"));
        List<String> started = new ArrayList<>();
        // The main screen may start several activities. Each poll pops the next started intent and
        // records its class until training appears, so the order list's absence is checked against
        // everything started.
        Host.waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                started.add(next.getComponent().getClassName());
            }
            return started.contains(RiderTrainActivity.class.getName());
        });
        assertFalse(started.contains(OrderListActivity.class.getName()));
    }

    /* ------------------------------------------------------------------------------------------ */

    /** Logs in as LoginActivity does (token in SpHelper), starts from the launcher and opens the drawer. */
    private Activity openMainWithDrawer(String phone) throws Exception {
        // The wait lets the rider's info load into YoudaApplication before the drawer is used.
        Activity main = Host.logIn(backend.issueToken(phone));
        Host.waitFor(() -> YoudaApplication.getUserInfo() != null);
        // The toolbar's left button opens the drawer, whose menu is R.id.recyclerview.
        click(main.findViewById(R.id.fl_toolbar_left));
        return main;
    }

    /** Opens "my orders" from the main screen's drawer. */
    private Activity openOrders(String phone) throws Exception {
        Activity main = openMainWithDrawer(phone);
        click(row(main.findViewById(R.id.recyclerview), "我的订单"));
        // The class check fails at once if training or login was started instead of the order
        // list.
        Activity screen = Host.follow(main);
        assertEquals(OrderListActivity.class, screen.getClass());
        return screen;
    }

    /** The list of tab 0 (done) or 1 (cancelled). */
    private static RecyclerView list(Activity screen, int tab) {
        // The screen's first fragment holds the tabs as child fragments in tab order: index 0 is
        // done and 1 is cancelled. The chosen child must already have a view.
        Fragment nav = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        return nav.getChildFragmentManager().getFragments().get(tab).getView().findViewById(R.id.sq_recyclerview);
    }

    @SuppressWarnings("unchecked")
    private static List<OrderItemBean> orders(RecyclerView list) {
        // The adapter is used raw, so its data is cast through List<?> to a typed list.
        return (List<OrderItemBean>) (List<?>) ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    /** Taps the first row and checks the screen it starts, with the order's id and number. */
    private static void assertStarts(Activity screen, RecyclerView list, Class<?> target, Backend.Order order) {
        // Idling lets the list lay out, so the view holder at position 0 exists before it is
        // clicked.
        Host.idle(0);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // tap started.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        assertEquals(order.id, next.getStringExtra("order_id"));
        assertEquals(order.orderSn, next.getStringExtra("order_sn"));
    }

    /** Taps the tab with this title (the tab holds its icon and title). */
    private static void selectTab(Activity screen, String title) {
        click((View) find(screen.findViewById(R.id.ctl_tablayout), title).getParent());
    }

    /** A finger pulling the tab's list down from its top. */
    private static void pullDown(Activity screen, int tab) {
        // The list's parent is its refresh layout, which receives the touch events.
        ViewGroup layout = (ViewGroup) list(screen, tab).getParent();
        Host.idle(0);
        // A pull while a load still shows the refresh header starts nothing, so the finger waits.
        Host.waitForHeaderGone(layout);
        // The finger lands 20 px below the layout's top at its horizontal centre. It moves down to
        // 320 in two steps over 150 ms, a 300 px pull, and releases there.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 120, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 320, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 320, 0));
        // Runs the load the release starts.
        Host.idle(0);
    }
}
