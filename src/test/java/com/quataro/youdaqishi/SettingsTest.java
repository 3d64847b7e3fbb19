/*
 * Drives the settings screen and the logged-in password screens by tapping them, against the
 * in-memory Backend, and checks both what the screens show and what the backend ends up holding.
 * Each test gets a token from the backend and opens settings from the main screen's drawer through
 * openSettings. It then follows every screen the app starts with Host.follow. Before the taps a
 * test seeds backend state such as the rider's password; afterwards it reads that state back,
 * along with sent SMS codes and tokens. A changed request in the app therefore shows up as a wrong
 * stored value or a wrong toast. resetState runs first because the cached user info and the
 * permissions would otherwise carry over from one test to the next.
 */
package com.quataro.youdaqishi;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.utils.SpHelper;
import com.quataro.youdaqishi.mvp.ui.activity.WebViewActivity;
import com.quataro.youdaqishi.mvp.ui.activity.login.LoginActivity;
import com.quataro.youdaqishi.mvp.ui.activity.set.LoginPwdActivity_Forgot;
import com.quataro.youdaqishi.mvp.ui.activity.set.LoginPwdActivity_Reset;
import com.quataro.youdaqishi.mvp.ui.activity.set.LoginPwdActivity_Setting;
import com.quataro.youdaqishi.mvp.ui.activity.set.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.quataro.youdaqishi.Host.click;
import static com.quataro.youdaqishi.Host.find;
import static com.quataro.youdaqishi.Host.row;
import static com.quataro.youdaqishi.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, reached from the main screen's drawer, and the logged-in password screens, against the
 * backend stand-in (default rider 13800138000 / 123456).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends BackendTest {

    /**
     * The preference key the app keeps the login token under. Its value is the "Bearer ..." string
     * that issueToken returns, and the tests expect an empty string after logout.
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
    public void settingsShowsThePasswordEntryVersionAndPrivacyAndGoesBack() throws Exception {
        Activity settings = openSettings();
        // The entry's text follows user/info's password flag, which is 1 for the seeded rider with
        // password 123456. That answer arrives after the screen opens, hence the wait.
        Host.waitFor(() -> "修改登录密码".equals(text(settings, R.id.tv_setting1)));
        String versionName = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName;
        // The label is V, then the package's versionName, then the 测试环境 suffix; versionName 1.2.0
        // gives V1.2.0(测试环境).
        assertEquals("V" + versionName + "(测试环境)", text(settings, R.id.tv_setting2));

        click(settings, R.id.tv_setting3);
        Activity web = Host.follow(settings);
        assertEquals(WebViewActivity.class, web.getClass());
        // Only the prefix of the privacy page's address is checked, so the value of its m=
        // parameter may change without failing the test.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl()
                .startsWith("https://res.example/h5/service_privacy.html?m="));

        // A rider with a password changes it with the old one.
        click(settings, R.id.tv_setting1);
        assertEquals(LoginPwdActivity_Reset.class, Host.follow(settings).getClass());

        click(settings, R.id.fl_toolbar_left);
        // The toolbar's left button finishes settings rather than starting another screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void logoutAsksFirstThenEndsTheSessionAndOpensLogin() throws Exception {
        Activity settings = openSettings();
        // Kept so the test can show that the cancelled dialog left the stored token exactly as it
        // was.
        String token = SpHelper.getInstance().getString(TOKEN_KEY, "");

        click(settings, R.id.btn_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(find(dialog.getWindow().getDecorView(), "是否退出登录？") != null);
        // Cancelling closes the dialog without logging out, so the stored token must still be the
        // same string.
        click(find(dialog.getWindow().getDecorView(), "取消"));
        assertFalse(dialog.isShowing());
        assertEquals(token, SpHelper.getInstance().getString(TOKEN_KEY, ""));

        // The second tap shows a new dialog, so getLatestDialog now returns that one; confirming
        // it logs out.
        click(settings, R.id.btn_submit);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(LoginActivity.class, Host.follow(settings).getClass());
        // Both the stored token and the cached rider are cleared, not just the screen changed.
        assertEquals("", SpHelper.getInstance().getString(TOKEN_KEY, ""));
        assertNull(YoudaApplication.getUserInfo());
    }

    @Test
    public void logoutClearsTheLocalSessionEvenWhenTheServerRefuses() throws Exception {
        Activity settings = openSettings();
        // With every token of the rider ended, user/logout answers code 20001 instead of 10000.
        // The app must still clear its token and user info and open login.
        backend.expireTokens(PHONE);

        click(settings, R.id.btn_submit);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(LoginActivity.class, Host.follow(settings).getClass());
        assertEquals("", SpHelper.getInstance().getString(TOKEN_KEY, ""));
        assertNull(YoudaApplication.getUserInfo());
    }

    @Test
    public void aRiderWithoutPasswordSetsOneBySms() throws Exception {
        // A null password makes user/info report password 0. That routes the entry to
        // LoginPwdActivity_Setting instead of the change screen.
        backend.rider(PHONE).password = null;
        Activity settings = openSettings();
        click(settings, R.id.tv_setting1);
        Activity screen = Host.follow(settings);
        assertEquals(LoginPwdActivity_Setting.class, screen.getClass());
        // This screen shows the phone in full, unlike the forgot screen, which masks it.
        assertEquals(PHONE, text(screen, R.id.tv_phone));

        requestCode(screen);
        // The code is read back from the backend after requestCode sent it.
        // user/change/password/code accepts only an unexpired code of type 1 for this phone and
        // removes it once matched.
        type(screen, R.id.et_code, backend.lastSmsCode(PHONE));
        type(screen, R.id.et_pwd, "abc123");
        type(screen, R.id.et_pwd_re, "abc123");
        click(screen, R.id.btn_submit);
        Host.waitFor(screen::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc123", backend.rider(PHONE).password);

        // Back in settings, the entry now offers to change the password.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(settings);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(settings);
        Host.waitFor(() -> "修改登录密码".equals(text(settings, R.id.tv_setting1)));
    }

    @Test
    public void settingAPasswordChecksCodeAndPasswordsBeforeSending() throws Exception {
        backend.rider(PHONE).password = null;
        Activity settings = openSettings();
        click(settings, R.id.tv_setting1);
        Activity screen = Host.follow(settings);

        // Submit waits for both password fields; the code is checked on the tap.
        assertFalse(screen.findViewById(R.id.btn_submit).isEnabled());
        type(screen, R.id.et_pwd, "abc123");
        assertFalse(screen.findViewById(R.id.btn_submit).isEnabled());
        type(screen, R.id.et_pwd_re, "abc124");
        // Submit is enabled as soon as both password fields are filled, even when they differ. The
        // mismatch is only reported on the tap.
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());
        // On each tap the checks run in this order: code present, code well formed, passwords
        // equal, password format. A 5-digit code fails the second check, and 123456 passes it.
        // Each toast is asserted right after the click with no waiting.
        assertToastOnSubmit(screen, "请输入短信验证码");
        type(screen, R.id.et_code, "12345");
        assertToastOnSubmit(screen, "请输入正确的短信验证码");
        type(screen, R.id.et_code, "123456");
        assertToastOnSubmit(screen, "两次登录密码不一致");
        type(screen, R.id.et_pwd, "abc12");
        type(screen, R.id.et_pwd_re, "abc12");
        // abc12, five characters, fails the format check, while the six-character abc123 used
        // elsewhere passes.
        assertToastOnSubmit(screen, "登录密码格式不正确");

        // A code the server did not send: its message, and the screen stays.
        type(screen, R.id.et_pwd, "abc123");
        type(screen, R.id.et_pwd_re, "abc123");
        click(screen, R.id.btn_submit);
        // 123456 is well formed, but no code was sent to this phone. The server therefore answers
        // 验证码错误, and the app shows the server's message once the request returns.
        Host.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // After the refusal, submit is usable again and the backend still holds no password.
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());
        assertNull(backend.rider(PHONE).password);

        // A cancelled captcha sends no code.
        click(screen, R.id.tv_code);
        // Cancelling the captcha sends no code: lastSmsCode stays null and the button keeps its
        // idle label with no countdown.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        assertNull(backend.lastSmsCode(PHONE));
        assertEquals("获取验证码", text(screen, R.id.tv_code));
    }

    @Test
    public void changePasswordWithTheOldOne() throws Exception {
        Activity screen = openChangePassword();

        // 654321 is not the seeded 123456, so user/change/password answers 原密码错误 and the screen
        // stays open with submit enabled.
        type(screen, R.id.et_pwd_old, "654321");
        type(screen, R.id.et_pwd, "abc123");
        type(screen, R.id.et_pwd_re, "abc123");
        click(screen, R.id.btn_submit);
        Host.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());

        // Only the old password is corrected; the new fields still hold abc123 from the refused
        // attempt.
        type(screen, R.id.et_pwd_old, Backend.DEFAULT_PASSWORD);
        click(screen, R.id.btn_submit);
        Host.waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc123", backend.rider(PHONE).password);
    }

    @Test
    public void changingThePasswordChecksAllThreeFieldsBeforeSending() throws Exception {
        Activity screen = openChangePassword();

        // The old password is held to the same format: 12345, five characters, draws the format
        // toast even though abc123 is valid.
        type(screen, R.id.et_pwd_old, "12345");
        type(screen, R.id.et_pwd, "abc123");
        // Submit waits for all three fields to be filled.
        assertFalse(screen.findViewById(R.id.btn_submit).isEnabled());
        type(screen, R.id.et_pwd_re, "abc123");
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());
        assertToastOnSubmit(screen, "登录密码格式不正确");
        type(screen, R.id.et_pwd_old, Backend.DEFAULT_PASSWORD);
        // With a valid old password, a 21-character new one is refused by the format check as
        // well.
        type(screen, R.id.et_pwd, "abcdefghijklmnopqrstu");
        assertToastOnSubmit(screen, "登录密码格式不正确");
        type(screen, R.id.et_pwd, "abc1234");
        // abc1234 against the re-entered abc123 passes the format check and then draws the
        // mismatch toast.
        assertToastOnSubmit(screen, "两次登录密码不一致");
        // Had any of these taps reached the server with the valid old password, the stored
        // password would have changed.
        assertEquals(Backend.DEFAULT_PASSWORD, backend.rider(PHONE).password);
    }

    @Test
    public void resetBySmsFromTheChangeScreensForgotLink() throws Exception {
        Activity change = openChangePassword();
        click(change, R.id.tv_forget_pwd);
        // The forgot link finishes the change screen as it opens the forgot screen.
        assertTrue(change.isFinishing());
        Activity screen = Host.follow(change);
        assertEquals(LoginPwdActivity_Forgot.class, screen.getClass());
        // The forgot screen masks the middle four digits: 13800138000 shows as 138****8000.
        assertEquals("138****8000", text(screen, R.id.tv_phone));

        // The code is requested through the same captcha and countdown as on the set screen, and
        // is checked as type 1 by user/change/password/code.
        requestCode(screen);
        type(screen, R.id.et_code, backend.lastSmsCode(PHONE));
        type(screen, R.id.et_pwd, "xyz789");
        type(screen, R.id.et_pwd_re, "xyz789");
        click(screen, R.id.btn_submit);
        Host.waitFor(screen::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("xyz789", backend.rider(PHONE).password);
    }

    /* ------------------------------------------------------------------------------------------ */

    /** Logs in as LoginActivity does (token in SpHelper), starts from the launcher and opens settings from the drawer. */
    private Activity openSettings() throws Exception {
        // issueToken gives a token the way user/login would, so no login screen is needed. Waiting
        // for user info ensures the rider is cached before the drawer is used.
        Activity main = Host.logIn(backend.issueToken(PHONE));
        Host.waitFor(() -> YoudaApplication.getUserInfo() != null);
        // The toolbar's left button opens the drawer whose RecyclerView holds the 设置 row.
        click(main, R.id.fl_toolbar_left);
        RecyclerView menu = main.findViewById(R.id.recyclerview);
        click(row(menu, "设置"));
        Activity settings = Host.follow(main);
        assertEquals(SettingActivity.class, settings.getClass());
        return settings;
    }

    private Activity openChangePassword() throws Exception {
        Activity settings = openSettings();
        // Waits until the entry reads 修改登录密码, the state in which the first test sees it open
        // LoginPwdActivity_Reset.
        Host.waitFor(() -> "修改登录密码".equals(text(settings, R.id.tv_setting1)));
        click(settings, R.id.tv_setting1);
        Activity screen = Host.follow(settings);
        assertEquals(LoginPwdActivity_Reset.class, screen.getClass());
        return screen;
    }

    /** Taps the code button, passes the captcha and waits for the countdown. */
    private void requestCode(Activity screen) {
        click(screen, R.id.tv_code);
        // Passing the captcha lets the code request go out; user/code refuses a request that lacks
        // ticket and randstr.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "验证"));
        // Waits for the countdown label, then checks that the button can't be tapped again while
        // it counts.
        Host.waitFor(() -> text(screen, R.id.tv_code).startsWith("重新发送("));
        assertFalse(screen.findViewById(R.id.tv_code).isEnabled());
    }

    private void assertToastOnSubmit(Activity screen, String message) {
        // Without the reset, an equal toast from an earlier tap would satisfy the assertion even
        // if this tap showed none.
        ShadowToast.reset();
        click(screen, R.id.btn_submit);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets the text directly. The screens enable submit from these changes, as the tests above
     * check.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
