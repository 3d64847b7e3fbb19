/*
 * Robolectric tests that drive the self-check screen the way a rider would. Each test logs in with
 * a token from the backend object, opens the drawer row, and polls the list rows while the checks
 * tick. Before or just after opening, each test sets the backend and the shadowed system services
 * so that chosen checks pass or fail. These services cover the network, app ops, permissions, the
 * vibrator, the GPS provider and the stream volume. The row helpers at the bottom read each row's
 * title, status, result and fix button. Host supplies login, clicks, waiting and real-time idling.
 */
package com.quataro.youdaqishi;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.utils.SpHelper;
import com.quataro.youdaqishi.mvp.ui.activity.AnomalyActivity;
import com.quataro.youdaqishi.mvp.ui.activity.applyrider.ApplyRiderActivity;
import com.quataro.youdaqishi.mvp.ui.activity.applyrider.RiderTrainActivity;
import com.quataro.youdaqishi.mvp.ui.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.quataro.youdaqishi.Host.click;
import static com.quataro.youdaqishi.Host.find;
import static com.quataro.youdaqishi.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The self-check screen, opened from the main screen's drawer, against the backend stand-in. Its
 * eight checks read the rider's info and the host's state (Robolectric's shadows), one every 2 s of
 * real time, so a whole run takes 16 s.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnomalyTest extends BackendTest {

    /**
     * SpHelper key for the saved login token; the logout test expects its value to be emptied.
     */
    private static final String TOKEN_KEY = "com.quataro.youdaqishi.ACCESS_TOKEN";
    /**
     * Titles of the eight checks in screen order; the result and fix arrays in the tests are
     * indexed the same way.
     */
    private static final String[] CHECKS = {"身份证", "培训", "网络", "通知", "GPS定位", "本机时间", "音量", "震动"};

    /**
     * Runs before each test; each test then changes the host further before or right after opening
     * the screen.
     */
    @Before
    public void resetState() throws Exception {
        // The cached rider lives in a static field, which outlasts the previous test's application.
        YoudaApplication.setUserInfo(null);
        // Robolectric's host passes the network, notification, overlay and vibration checks (a
        // connected mobile network, app ops allowed, a vibrator) and has GPS on; with fine location
        // granted the GPS check passes too. The volume is set on each screen's audio service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void openingListsTheChecksLoadsTheRiderAndStartsTheCheck() throws Exception {
        AnomalyActivity anomaly = open(Backend.DEFAULT_PHONE);

        assertEquals("异常检测", text(anomaly, R.id.toolbar_title));
        // Section header rows use the same tvTitle view, so the expected list mixes two section
        // titles in with the check titles.
        List<String> titles = new ArrayList<>();
        for (View row : rows(anomaly)) {
            titles.add(((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        }
        List<String> expected = new ArrayList<>();
        expected.add("基本信息");
        expected.add(CHECKS[0]);
        expected.add(CHECKS[1]);
        expected.add("本机状态");
        // The six device checks follow the second section title.
        for (int i = 2; i < CHECKS.length; i++) expected.add(CHECKS[i]);
        assertEquals(expected, titles);

        // The check runs on the rider's info from user/info: the first result is the ID documents.
        Host.waitFor(() -> "已上传".equals(content(anomaly, "身份证")));
        // The rider cached by the application is the one the token was issued for.
        assertEquals(Backend.DEFAULT_PHONE, YoudaApplication.getUserInfo().getPhone());
        assertEquals("正在检测…", text(anomaly, R.id.tv_check_status));
        assertEquals("取消检测", text(anomaly, R.id.btn_check));
        // The later checks are not reached yet.
        assertEquals("待检测", status(anomaly, "震动"));
        assertEquals("检测震动是否开启", content(anomaly, "震动"));
        // The progress text shows 100 while a run is going; the cancel test sees it reach 0 after
        // cancelling.
        assertEquals("100", text(anomaly, R.id.tv_progress));
        // The blue header means no check has failed so far.
        assertEquals(R.drawable.bg_moving_blue, background(anomaly, R.id.lv_header));
    }

    @Test
    public void everyCheckPassesOnAHealthyHost() throws Exception {
        // The server's clock 8 s behind the device's is still "the same time" (within 10 s).
        backend.setClockOffset(-8000);
        AnomalyActivity anomaly = open(Backend.DEFAULT_PHONE);
        // The GPS provider is switched on through the screen's own LocationManager, after opening
        // but before the GPS check's tick arrives.
        shadowOf(anomaly.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        setNotificationVolume(anomaly, 5); // 5 of 15 rounds to 33%, just above 30%

        // The wait for the GPS row finishes partway through; the second wait covers the remaining
        // ticks to the end of the run.
        Host.waitFor(() -> "已检测".equals(status(anomaly, "GPS定位")));
        Host.waitFor(() -> "完成检测".equals(text(anomaly, R.id.tv_check_status)));

        String[] results = {"已上传", "已通过培训", "网络连接正常", "已开启", "已开启", "与系统时间一致", "音量大小33%", "已开启"};
        for (int i = 0; i < CHECKS.length; i++) {
            assertEquals(CHECKS[i], results[i], content(anomaly, CHECKS[i]));
            assertEquals(CHECKS[i], "已检测", status(anomaly, CHECKS[i]));
            // A passing check shows no fix button.
            assertFalse(CHECKS[i], todo(anomaly, CHECKS[i]).isShown());
        }
        // tv_invalid counts the checks that failed.
        assertEquals("0", text(anomaly, R.id.tv_invalid));
        assertEquals(R.drawable.bg_moving_blue, background(anomaly, R.id.lv_header));
        assertEquals("重新检测", text(anomaly, R.id.btn_check));
    }

    @Test
    public void failingChecksAreCountedTurnTheHeaderRedAndOfferAFix() throws Exception {
        // Five of the eight checks are made to fail: training through the backend, then the
        // network, the overlay app op, fine location and a low volume on the host.
        backend.setTrained(Backend.DEFAULT_PHONE, false);
        disconnectMobileNetwork();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class))
                .setMode("android:system_alert_window", android.os.Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ERRORED);
        // GPS on, but fine location not granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AnomalyActivity anomaly = open(Backend.DEFAULT_PHONE);
        shadowOf(anomaly.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        setNotificationVolume(anomaly, 4); // 27%

        Host.waitFor(() -> "未开启".equals(content(anomaly, "GPS定位")));
        // When the GPS result lands, four failures have been counted: training, network, the
        // notification check and GPS. The volume check has not run yet.
        assertEquals(describe(anomaly), "4", text(anomaly, R.id.tv_invalid));
        assertEquals(R.drawable.bg_moving_red, background(anomaly, R.id.lv_header));
        assertEquals("正在检测…", text(anomaly, R.id.tv_check_status));
        Host.waitFor(() -> "完成检测".equals(text(anomaly, R.id.tv_check_status)));

        String[] results = {"已上传", "未通过培训", "网络连接不正常", "未开启", "未开启", "与系统时间一致", "音量太小", "已开启"};
        // null marks a passing check, which shows no fix button.
        String[] fixes = {null, "查看", "去连接", "去开启", "去开启", null, "去调整", null};
        for (int i = 0; i < CHECKS.length; i++) {
            assertEquals(CHECKS[i], results[i], content(anomaly, CHECKS[i]));
            assertEquals(CHECKS[i], fixes[i] != null, todo(anomaly, CHECKS[i]).isShown());
            if (fixes[i] != null) assertEquals(CHECKS[i], fixes[i], todo(anomaly, CHECKS[i]).getText().toString());
        }
        // After the volume check the count reaches five.
        assertEquals("5", text(anomaly, R.id.tv_invalid));
        assertEquals(R.drawable.bg_moving_red, background(anomaly, R.id.lv_header));
        assertEquals("重新检测", text(anomaly, R.id.btn_check));
    }

    @Test
    public void cancellingStopsTheRunAndRestartingResetsCounterAndHeader() throws Exception {
        // With only the network failing, the counter reaches 1 when the third check runs, and the
        // notification row is the one being checked next.
        disconnectMobileNetwork();
        AnomalyActivity anomaly = open(Backend.DEFAULT_PHONE);
        Host.waitFor(() -> "1".equals(text(anomaly, R.id.tv_invalid)));
        assertEquals(describe(anomaly), "正在检测…", status(anomaly, "通知"));

        // Cancelling changes the status text and the button label at once, without waiting for a
        // tick.
        click(anomaly, R.id.btn_check);
        assertEquals("尚未开启检测", text(anomaly, R.id.tv_check_status));
        assertEquals("重新检测", text(anomaly, R.id.btn_check));
        // The progress text reaches 0 only after a wait, not at the moment of the click.
        Host.waitFor(() -> "0".equals(text(anomaly, R.id.tv_progress)));
        // No further tick arrives.
        Host.idle(2500);
        assertEquals(describe(anomaly), "正在检测…", status(anomaly, "通知"));

        // A second click starts a fresh run.
        click(anomaly, R.id.btn_check);
        // The new run begins again from the first check.
        Host.waitFor(() -> "正在检测…".equals(status(anomaly, "身份证")));
        assertEquals("取消检测", text(anomaly, R.id.btn_check));
        assertEquals("正在检测…", text(anomaly, R.id.tv_check_status));
        // The failure count and the red header left by the cancelled run are reset.
        assertEquals("0", text(anomaly, R.id.tv_invalid));
        assertEquals(R.drawable.bg_moving_blue, background(anomaly, R.id.lv_header));
        assertEquals("100", text(anomaly, R.id.tv_progress));
    }

    @Test
    public void fixButtonsOpenTheRouteOrSystemSettingsForEachFailure() throws Exception {
        // A rider who never applied, on a host where every device check fails.
        backend.addRider("13900000001", "123456");
        // The server clock is 12 s ahead, beyond the 10 s tolerance, so the time check fails.
        backend.setClockOffset(12000);
        disconnectMobileNetwork();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class))
                .setMode("android:post_notification", RuntimeEnvironment.getApplication().getApplicationInfo().uid, RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_IGNORED);
        // No vibrator makes the vibration check fail.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class)).setHasVibrator(false);
        AnomalyActivity anomaly = open("13900000001");
        // Fine location granted, but GPS off.
        shadowOf(anomaly.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Volume 0 gives the muted result rather than the too-small one.
        setNotificationVolume(anomaly, 0);

        Host.waitFor(() -> "与系统时间不一致".equals(content(anomaly, "本机时间")));
        Host.waitFor(() -> "完成检测".equals(text(anomaly, R.id.tv_check_status)));
        // All eight checks fail.
        assertEquals(describe(anomaly), "8", text(anomaly, R.id.tv_invalid));
        assertEquals("未上传", content(anomaly, "身份证"));
        assertEquals("音量静音", content(anomaly, "音量"));

        // While the rider has not applied, the ID and training fixes both open the apply screen.
        assertEquals(ApplyRiderActivity.class.getName(), fix(anomaly, "身份证").getComponent().getClassName());
        assertEquals(ApplyRiderActivity.class.getName(), fix(anomaly, "培训").getComponent().getClassName());
        // Each device failure opens the matching system settings screen; the notification one also
        // names this app's package as an extra.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, fix(anomaly, "网络").getAction());
        Intent notifications = fix(anomaly, "通知");
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(anomaly.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, fix(anomaly, "GPS定位").getAction());
        assertEquals(Settings.ACTION_DATE_SETTINGS, fix(anomaly, "本机时间").getAction());
        assertEquals(Settings.ACTION_SOUND_SETTINGS, fix(anomaly, "音量").getAction());
        assertEquals(Settings.ACTION_SOUND_SETTINGS, fix(anomaly, "震动").getAction());

        // Approved but not trained: the training fix opens the training screen.
        backend.approveRider("13900000001");
        backend.setTrained("13900000001", false);
        // The recheck reads the rider again from the backend, so the ID result changes and the
        // training fix now leads to the training screen.
        click(anomaly, R.id.btn_check);
        Host.waitFor(() -> "已上传".equals(content(anomaly, "身份证")));
        Host.waitFor(() -> "未通过培训".equals(content(anomaly, "培训")));
        assertEquals(RiderTrainActivity.class.getName(), fix(anomaly, "培训").getComponent().getClassName());
    }

    @Test
    public void scrollingCollapsesTheHeaderAndTheArrowCloses() throws Exception {
        AnomalyActivity anomaly = open(Backend.DEFAULT_PHONE);
        ScrollView scrollView = anomaly.findViewById(R.id.scrollView);
        View toolbar = anomaly.findViewById(R.id.auto_toolbar);
        TextView title = anomaly.findViewById(R.id.toolbar_title);
        ImageView arrow = anomaly.findViewById(R.id.iv_toolbar_left);
        // Scroll distance over which the toolbar fades in, read from resources.
        int total = (int) anomaly.getResources().getDimension(R.dimen.nw_toolbar_total_offset);

        // scrollTo runs onScrollChanged at once, so the toolbar and header changes can be checked
        // on the next lines without waiting.
        scrollView.scrollTo(0, total);
        assertEquals(total, scrollView.getScrollY());
        assertEquals(255, toolbar.getBackground().getAlpha());
        assertEquals(ContextCompat.getColor(anomaly, R.color.black_normal), title.getCurrentTextColor());
        assertEquals(R.drawable.ic_arrow_back_black, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        // A negative translation means the header has moved up with the scroll.
        assertTrue(anomaly.findViewById(R.id.lv_header).getTranslationY() < 0);
        // Further down the toolbar stays opaque (a larger alpha would wrap round in the drawable).
        scrollView.scrollTo(0, total * 5 / 4);
        assertEquals(total * 5 / 4, scrollView.getScrollY());
        assertEquals(255, toolbar.getBackground().getAlpha());

        // Back at the top the toolbar is transparent again, and its title and arrow turn white.
        scrollView.scrollTo(0, 0);
        assertEquals(0, toolbar.getBackground().getAlpha());
        assertEquals(ContextCompat.getColor(anomaly, R.color.white_normal), title.getCurrentTextColor());
        assertEquals(R.drawable.ic_arrow_back, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        // The click goes to the frame around the arrow.
        click(anomaly, R.id.fl_toolbar_left);
        assertTrue(anomaly.isFinishing());
    }

    @Test
    public void anExpiredLoginOnRecheckLogsOut() throws Exception {
        AnomalyActivity anomaly = open(Backend.DEFAULT_PHONE);
        // Waiting for the cancel label confirms the first run is going, so the next click cancels
        // it.
        Host.waitFor(() -> "取消检测".equals(text(anomaly, R.id.btn_check)));
        click(anomaly, R.id.btn_check); // cancel
        // With the tokens expired, the recheck's request for the rider fails and the screen logs
        // out.
        backend.expireTokens(Backend.DEFAULT_PHONE);
        click(anomaly, R.id.btn_check);

        // (The main screen's permission request was started before.)
        Host.waitFor(() -> {
            Intent next = shadowOf(anomaly).getNextStartedActivity();
            return next != null && next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(anomaly.isFinishing());
        // Logging out clears both the cached rider and the saved token.
        assertNull(YoudaApplication.getUserInfo());
        assertEquals("", SpHelper.getInstance().getString(TOKEN_KEY, ""));
        // The screen stays in its idle state; no new run was started.
        assertEquals("尚未开启检测", text(anomaly, R.id.tv_check_status));
    }

    /* ------------------------------------------------------------------------------------------ */

    /** Logs the rider in as LoginActivity does (the token in SpHelper), starts the app and opens the drawer's self-check. */
    private AnomalyActivity open(String phone) throws Exception {
        // Host.logIn starts the app with the token; the wait covers both the rider being loaded
        // and the drawer row being present.
        Activity main = Host.logIn(backend.issueToken(phone));
        Host.waitFor(() -> YoudaApplication.getUserInfo() != null && find(main.getWindow().getDecorView(), "异常检测") != null);
        click(Host.row(main.getWindow().getDecorView(), "异常检测"));
        // Host.follow returns the activity that the main screen started from the row click.
        return (AnomalyActivity) Host.follow(main);
    }

    /** Robolectric's host has Wi-Fi off and a connected mobile network: this disconnects it too. */
    private static void disconnectMobileNetwork() {
        // Replaces the mobile network info with a disconnected one; with Wi-Fi already off, no
        // network is connected.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    /** The screen's audio service: 'volume' of 15 on the notification stream. */
    private static void setNotificationVolume(Activity activity, int volume) {
        AudioManager audio = activity.getSystemService(AudioManager.class);
        // A maximum of 15 makes the percentages easy to check: 5 shows 33% and 4 shows 27%, the
        // rounded values of v × 100 / 15.
        shadowOf(audio).setStreamMaxVolume(15);
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, volume, 0);
    }

    /** Taps the row's fix button and returns the activity intent it starts. */
    private static Intent fix(Activity activity, String check) {
        // Empties the queue of started intents, so the intent read after the click is the one the
        // fix started.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop earlier starts
        }
        TextView todo = todo(activity, check);
        assertTrue(check, todo.isShown());
        // performClick runs the click listener directly, so the started intent is recorded at
        // once.
        todo.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(check, started != null);
        return started;
    }

    private static List<View> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        List<View> rows = new ArrayList<>();
        // Only the list's laid-out children are read; the first test shows that all ten rows are
        // present.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static View row(Activity activity, String title) {
        for (View row : rows(activity)) {
            // Matched on the exact title text; header rows have tvTitle too and could match a
            // header title.
            if (title.contentEquals(((TextView) row.findViewById(R.id.tvTitle)).getText())) {
                return row;
            }
        }
        // A missing row fails the test with its title in the message.
        throw new AssertionError("no row " + title);
    }

    private static String status(Activity activity, String check) {
        return ((TextView) row(activity, check).findViewById(R.id.tvAnomalyCheckStatus)).getText().toString();
    }

    private static String content(Activity activity, String check) {
        return ((TextView) row(activity, check).findViewById(R.id.tvContent)).getText().toString();
    }

    private static TextView todo(Activity activity, String check) {
        return row(activity, check).findViewById(R.id.tvTodo);
    }

    private static int background(Activity activity, int id) {
        Drawable background = activity.findViewById(id).getBackground();
        // getCreatedFromResId gives the drawable resource the background was made from, so the
        // tests can compare it with R.drawable ids.
        return shadowOf(background).getCreatedFromResId();
    }

    /** Every check's result and status, for failure messages. */
    private static String describe(Activity activity) {
        StringBuilder text = new StringBuilder();
        for (String check : CHECKS) {
            // Each entry reads title=result/status, followed by a space.
            text.append(check).append('=').append(content(activity, check)).append('/').append(status(activity, check)).append(' ');
        }
        return text.toString();
    }
}
