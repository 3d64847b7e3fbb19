/*
 * Runs the cancelled-order and finished-order detail screens end to end. Each test seeds an order
 * in the Backend, logs in to the main screen, and fires the same ARouter route an order row fires.
 * It then reads the started screen's views, dialogs and bottom sheet. open() stores the main
 * screen in the main field and returns only once the screen's order has loaded, so every assertion
 * after it reads loaded data. The helpers and the pickup and drop-off coordinates come from
 * OrderProcessingTest, and resetState clears the process-wide state before each test.
 */
package com.quataro.youdaqishi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.route.RideRouteResult;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderCloseActivity;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderOverActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.quataro.youdaqishi.Host.click;
import static com.quataro.youdaqishi.Host.find;
import static com.quataro.youdaqishi.Host.text;
import static com.quataro.youdaqishi.OrderProcessingTest.DROP_LAT;
import static com.quataro.youdaqishi.OrderProcessingTest.DROP_LNG;
import static com.quataro.youdaqishi.OrderProcessingTest.PHONE;
import static com.quataro.youdaqishi.OrderProcessingTest.PICKUP_LAT;
import static com.quataro.youdaqishi.OrderProcessingTest.PICKUP_LNG;
import static com.quataro.youdaqishi.OrderProcessingTest.dialogWith;
import static com.quataro.youdaqishi.OrderProcessingTest.drawableOf;
import static com.quataro.youdaqishi.OrderProcessingTest.locate;
import static com.quataro.youdaqishi.OrderProcessingTest.settle;
import static com.quataro.youdaqishi.OrderProcessingTest.shown;
import static com.quataro.youdaqishi.OrderProcessingTest.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cancelled-order and finished-order screens, opened by the routes the order rows call (with
 * order_id and order_sn), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderClosedFinishedTest extends BackendTest {

    /**
     * The main screen the route is fired from. open() sets it, and Host.follow reads the started
     * screen from it.
     */
    private Activity main;

    @Before
    public void resetState() throws Exception {
        // Runs before every test because the app keeps the user, its location and the map-app
        // lookup in static fields that outlive the previous test's application.
        OrderProcessingTest.resetProcessState();
    }

    @Test
    public void aCancelledOrderShowsItsCardsBannerTimelineAndSheet() throws Exception {
        // The order reaches status 2 before it is cancelled. That is why the timeline below still
        // lists "已接单" and "到达取货地".
        Backend.Order order = backend.addOrder(PHONE, 2);
        backend.cancelOrder(order.id, "顾客取消订单");
        OrderCloseActivity screen = (OrderCloseActivity) open("/app/squraborderarouter/orderclose", order);

        assertEquals("好味快餐", text(screen, R.id.tv_person_3_1));
        assertEquals("李先生", text(screen, R.id.tv_person_3_2));
        assertEquals(order.orderSn, text(screen, R.id.tvOrderSn));
        // The default pickup and drop-off differ by 0.0098° of latitude (about 1.09 km) and
        // 0.0071° of longitude (about 0.73 km at 22.5°N), which combine to roughly 1.31 km.
        assertEquals("1.31公里", text(screen, R.id.tvDistance));
        assertEquals("订单已关闭，请勿继续配送~", text(screen, R.id.tv_order_status_change));
        // The banner must be whole and below the toolbar, not clipped or hidden behind it.
        assertOnScreen(screen, R.id.tv_order_status_change);
        assertNotNull(screen.getMap());

        // The timeline dialog is found by the cancelled step, and the earlier steps must still be
        // listed in it.
        click(screen, R.id.tvTimeline);
        Dialog timeline = dialogWith("订单已取消");
        assertNotNull(find(timeline.getWindow().getDecorView(), "已接单"));
        assertNotNull(find(timeline.getWindow().getDecorView(), "到达取货地"));

        BottomSheetBehavior sheet = BottomSheetBehavior.from(screen.findViewById(R.id.bottom_sheet));
        // The swipe-up button toggles the sheet. settle() runs a second of the animation so the
        // state has moved before it is read.
        click(screen, R.id.ivSwipeup);
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        // When the sheet is expanded, the first progress item is hidden and the arrow points down.
        // The banner must still be fully visible in this state.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_pro_item_1).getVisibility());
        assertEquals(R.drawable.arrow_down, drawableOf(screen, R.id.ivSwipeup));
        assertOnScreen(screen, R.id.tv_order_status_change);
        click(screen, R.id.ivSwipeup);
        settle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertEquals(R.drawable.arrow_up, drawableOf(screen, R.id.ivSwipeup));

        // The toolbar's left button finishes the screen.
        click(screen, R.id.ivToolbarLeft);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCancelledOrdersSlideCallsSubmitAndNavigationStayLocked() throws Exception {
        // The rider stands exactly at the pickup, so distance gives no reason for an arrival
        // dialog. Its absence below comes from the cancellation alone.
        Backend.Order order = backend.addOrder(PHONE, 1);
        backend.cancelOrder(order.id, "顾客取消订单");
        locate(PICKUP_LAT, PICKUP_LNG);
        OrderCloseActivity screen = (OrderCloseActivity) open("/app/squraborderarouter/orderclose", order);

        slide(screen);
        // The slide must neither ask to confirm arrival nor send a step. Every control stays
        // disabled and the Backend keeps status -1.
        assertNull(shown("系统检测到您尚未到达约定取件处，请确认是否到达取件处"));
        assertFalse(screen.findViewById(R.id.btnSubmit).isEnabled());
        assertFalse(screen.findViewById(R.id.imageview1).isEnabled());
        assertFalse(screen.findViewById(R.id.ll_phone_3_1).isEnabled());
        assertFalse(screen.findViewById(R.id.ll_phone_3_2).isEnabled());
        assertEquals(-1, backend.order(order.id).status);
    }

    @Test
    public void aFinishedOrderShowsItsCardsRouteAndDistance() throws Exception {
        Backend.Order order = backend.addOrder(PHONE, 5);
        // Status 5 is the finished state, which the orderover route shows.
        OrderOverActivity screen = (OrderOverActivity) open("/app/squraborderarouter/orderover", order);

        assertEquals("好味快餐 #" + order.originExtra, text(screen, R.id.tv_name_3_1));
        assertEquals("李先生", text(screen, R.id.tv_person_3_2));
        assertEquals(order.orderSn, text(screen, R.id.tv_order_sn));
        assertEquals("1.31公里", text(screen, R.id.tv_distance));
        // The ride route arrives asynchronously, so the test polls until the screen holds a
        // result. The route runs from the pickup to the drop-off.
        Host.waitFor(() -> screen.getRouteResult() != null);
        RideRouteResult route = screen.getRouteResult();
        assertEquals(PICKUP_LAT, route.getStartPos().getLatitude(), 1e-9);
        assertEquals(DROP_LNG, route.getTargetPos().getLongitude(), 1e-9);
        assertEquals(DROP_LAT, route.getTargetPos().getLatitude(), 1e-9);

        // Navigation only says the order is done; the map buttons run on the served map.
        click(screen, R.id.imageview1);
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.imageview2_plus);
        click(screen, R.id.imageview3);

        // The receiver's phone row opens a dialog showing the number. Its "呼叫" button starts an
        // activity with a tel: URI.
        click(screen, R.id.ll_phone_3_2);
        click(find(dialogWith("13900000001").getWindow().getDecorView(), "呼叫"));
        assertEquals("tel:13900000001", shadowOf(screen).getNextStartedActivity().getDataString());

        BottomSheetBehavior sheet = BottomSheetBehavior.from(screen.findViewById(R.id.bottom_sheet));
        // The finished screen uses its own ids for the sheet button and the toolbar, but its sheet
        // toggles the same way as the cancelled screen's.
        click(screen, R.id.iv_swipeup);
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        assertEquals(R.drawable.arrow_down, drawableOf(screen, R.id.iv_swipeup));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_pro_item_1).getVisibility());

        click(screen, R.id.toolbar_left);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFinishedOrdersMenuCallsSupport() throws Exception {
        OrderOverActivity screen = (OrderOverActivity) open("/app/squraborderarouter/orderover", backend.addOrder(PHONE, 5));

        // The right toolbar button shows a PopupWindow. Robolectric's shadow application records
        // the latest popup, so it is read from there.
        click(screen, R.id.toolbar_right);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Choosing contact dismisses the popup and opens a call dialog for 13000000000. The
        // dialog's "呼叫" button must start ACTION_DIAL.
        click(popup.getContentView().findViewById(R.id.tv_contact));
        assertFalse(popup.isShowing());
        click(find(dialogWith("13000000000").getWindow().getDecorView(), "呼叫"));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13000000000", dial.getDataString());
    }

    /** Shown, and whole in the window below the screen's toolbar. */
    private static void assertOnScreen(Activity screen, int id) {
        // getGlobalVisibleRect returns false when no part of the view is visible, hence the
        // combined check with isShown.
        Rect seen = new Rect(), toolbar = new Rect();
        View view = screen.findViewById(id);
        assertTrue(view.isShown() && view.getGlobalVisibleRect(seen));
        // A visible height equal to the view's full height means no part of the view is clipped.
        assertEquals(view.getHeight(), seen.height());
        ((View) screen.findViewById(R.id.action).getParent()).getGlobalVisibleRect(toolbar);
        assertTrue(seen.top >= toolbar.bottom);
    }

    /** Logged in on the main screen, calls the route as the order rows do and starts the screen. */
    private Activity open(String path, Backend.Order order) throws Exception {
        // Logs in anew on each call, so main always points at the screen this route starts from.
        main = OrderProcessingTest.openMain(backend);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order.id);
        bundle.putString("order_sn", order.orderSn);
        // The target screen reads both extras, and Host.follow returns the activity the route
        // started.
        ARouter.getInstance().build(path).with(bundle).navigation();
        Activity screen = Host.follow(main);
        // Both screens implement OrderDetailView, so one wait serves either route. Returning
        // earlier would let assertions read views that are still empty.
        Host.waitFor(() -> ((com.quataro.youdaqishi.contract.OrderDetailView) screen).getOrder() != null);
        return screen;
    }
}
