/*
 * Runs the login screen end to end in Robolectric. Each test reaches LoginActivity through
 * openLogin, fills fields with type and taps with click, then reads the toast the app shows, while
 * the backend field from BackendTest answers requests and keeps the SMS codes and rider passwords
 * it holds. Answers that come back asynchronously are awaited with Host.waitFor. Tests that check
 * the SMS countdown swap RxJava's computation scheduler for a TestScheduler so that sixty seconds
 * pass on demand, and resetRxJava undoes that after every test. A login counts as successful only
 * through assertMainOpened, which needs both the started MainActivity and a stored Bearer token.
 */
package com.quataro.youdaqishi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quataro.youdaqishi.app.utils.SpHelper;
import com.quataro.youdaqishi.mvp.ui.activity.MainActivity;
import com.quataro.youdaqishi.mvp.ui.activity.WebViewActivity;
import com.quataro.youdaqishi.mvp.ui.activity.login.LoginActivity;
import com.quataro.youdaqishi.mvp.ui.activity.set.LoginPwdActivity_Forget_Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen (password and SMS login, captcha, modes), its forgot-password screen and the
 * agreement's web view, each from the launcher against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTest {

    /**
     * The rider the backend knows from the start; Backend.DEFAULT_PASSWORD is the password that
     * logs it in.
     */
    private static final String PHONE = Backend.DEFAULT_PHONE;
    /**
     * SpHelper keys the app writes on login; the tests read them directly to see what was stored,
     * and LAST_USER is also written before launch to test the prefill.
     */
    private static final String TOKEN = "com.quataro.youdaqishi.ACCESS_TOKEN";
    private static final String LAST_USER = "com.quataro.youdaqishi.ACCESS_LAST_USER";

    /**
     * Runs after every test so that a TestScheduler installed by one test cannot drive the timers
     * of the next.
     */
    @After
    public void resetRxJava() {
        RxJavaPlugins.reset();
    }

    @Test
    public void passwordLoginSavesTokenAndOpensMain() throws Exception {
        // The screen opens in code mode, so this tap switches to password mode before the password
        // field is used.
        LoginActivity login = openLogin();
        click(login, R.id.tv_login_type);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, "654321");
        // A wrong password is refused by the backend, not by the screen, so the toast arrives
        // later; that is why the waiting variant is used here.
        assertEquals("账号或密码错误", submitAndWaitForToast(login));
        // A gateway's HTML error page is no response body: its status is shown.
        backend.failNextRequests(1);
        assertEquals("Bad Gateway", submitAndWaitForToast(login));

        // Only the password changes; the phone typed earlier stays in its field.
        type(login, R.id.et_pwd, Backend.DEFAULT_PASSWORD);
        click(login, R.id.btn_submit);
        assertMainOpened(login);
        // After a successful login the phone is remembered under LAST_USER, which is what the
        // prefill test reads back on the next open.
        assertEquals(PHONE, SpHelper.getInstance().getString(LAST_USER, ""));
    }

    @Test
    public void passwordLoginChecksItsInputFirst() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tv_login_type);
        // These checks run before any request, so the toast is there as soon as the click returns.
        // The order is: empty phone, a ten-digit phone, empty password, then a five-character
        // password.
        assertEquals("请输入手机号码", submitAndReadToast(login));
        type(login, R.id.et_phone, "1380013800");
        assertEquals("请输入正确的手机号码", submitAndReadToast(login));
        type(login, R.id.et_phone, PHONE);
        assertEquals("请输入登录密码", submitAndReadToast(login));
        type(login, R.id.et_pwd, "12345");
        assertEquals("登录密码格式不正确", submitAndReadToast(login));
        // No input passed its check, so no token may have been written.
        assertEquals("", SpHelper.getInstance().getString(TOKEN, ""));
    }

    @Test
    public void smsCodeGoesThroughTheCaptchaAndCountsDown() throws Exception {
        LoginActivity login = openLogin();
        // Installed after the screen is built but before the code is requested, so the countdown
        // timer created on a successful send runs on this clock; that clock moves only through
        // triggerActions or advanceTimeBy.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        TextView getCode = login.findViewById(R.id.tv_code);
        EditText phone = login.findViewById(R.id.et_phone);

        click(login, R.id.tv_code);
        // With an empty phone the tap is refused before any captcha dialog appears.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.tv_code);
        pressInCaptcha("验证");
        // There are two separate waits: first the backend records the code, then the phone field
        // stops being focusable, which happens once the app has handled the successful send.
        Host.waitFor(() -> backend.lastSmsCode(PHONE) != null);
        Host.waitFor(() -> !phone.isFocusable());
        // triggerActions runs only what is due at time zero, the timer's first tick, which gives
        // the sixty-second label; Host.idle(0) lets the main thread apply it.
        clock.triggerActions();
        Host.idle(0);
        assertEquals("60秒后重新获取", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        // Sixty seconds run the countdown out. The button is then enabled again, its label is
        // reset and the phone field becomes editable again.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        Host.idle(0);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        assertTrue(phone.isFocusable());
    }

    @Test
    public void captchaCancelSendsNothingAndItsNetworkErrorIsShown() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.tv_code);
        pressInCaptcha("取消");
        // Cancel only closes the dialog; the later check that no code was recorded covers this tap
        // too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app refuses the send at once, so the error toast is already
        // there right after the verify press.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(login, R.id.tv_code);
        pressInCaptcha("验证");
        assertEquals("网络错误，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Gives any stray request 300 ms to reach the backend; none may have, and the get-code
        // button must still be usable.
        Host.idle(300);
        assertNull(backend.lastSmsCode(PHONE));
        assertTrue(((TextView) login.findViewById(R.id.tv_code)).isEnabled());
    }

    @Test
    public void smsLoginWithTheCodeSent() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, PHONE);
        // requestCode returns the code the backend recorded for PHONE, that is, what the user
        // would have received.
        String code = requestCode(login);

        type(login, R.id.et_code, code);
        click(login, R.id.btn_submit);
        assertMainOpened(login);
    }

    @Test
    public void smsLoginRefusesMissingWrongAndStaleCodes() throws Exception {
        LoginActivity login = openLogin();
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        type(login, R.id.et_phone, PHONE);
        // A missing code and a five-digit code are both refused locally, before any request.
        assertEquals("请输入短信验证码", submitAndReadToast(login));
        type(login, R.id.et_code, "12345");
        assertEquals("请输入正确的短信验证码", submitAndReadToast(login));

        String first = requestCode(login);
        // Picks a six-digit code that surely differs from the one sent: if the sent code is
        // "000000" the test types "111111", otherwise it types "000000".
        type(login, R.id.et_code, first.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", submitAndWaitForToast(login));
        // After the countdown a new code replaces the first, which is then refused.
        clock.advanceTimeBy(61, TimeUnit.SECONDS);
        Host.idle(0);
        String second = requestCode(login);
        // The backend may issue the same code twice; the stale-code check means something only
        // when the two differ, so it is skipped otherwise.
        if (!second.equals(first)) {
            type(login, R.id.et_code, first);
            assertEquals("验证码错误", submitAndWaitForToast(login));
        }
        type(login, R.id.et_code, second);
        click(login, R.id.btn_submit);
        assertMainOpened(login);
    }

    @Test
    public void switchesModesAndShowsThePassword() throws Exception {
        LoginActivity login = openLogin();
        TextView toggle = login.findViewById(R.id.tv_login_type);
        EditText password = login.findViewById(R.id.et_pwd);
        // Code mode is the default: the code panel is shown, the password panel is gone, and the
        // toggle offers password login.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals("密码登录", toggle.getText().toString());

        click(login, R.id.tv_login_type);
        assertEquals(View.GONE, login.findViewById(R.id.ll_code).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_forget_pwd).getVisibility());
        assertEquals("验证码登录", toggle.getText().toString());

        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.checkbox_pwd);
        // "secret1" has seven characters, so a selection at 7 shows that the cursor is moved to
        // the end when the input type changes.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        assertEquals(7, password.getSelectionStart());
        click(login, R.id.checkbox_pwd);
        // A second tap hides the password again.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

        click(login, R.id.tv_login_type);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code).getVisibility());
        // The forgot-password link is shown only in password mode.
        assertEquals(View.GONE, login.findViewById(R.id.tv_forget_pwd).getVisibility());
    }

    @Test
    public void prefillsTheLastUserAndIgnoresBack() throws Exception {
        // Stored before the screen is built, because the prefill happens while the screen is
        // created.
        SpHelper.getInstance().putString(LAST_USER, PHONE);
        LoginActivity login = openLogin();
        EditText phone = login.findViewById(R.id.et_phone);
        assertEquals(PHONE, phone.getText().toString());
        // The cursor is placed after the prefilled number.
        assertEquals(PHONE.length(), phone.getSelectionStart());

        login.onBackPressed();
        // Back on the login screen is ignored; the activity does not start finishing.
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementLinkOpensThePrivacyPage() throws Exception {
        LoginActivity login = openLogin();
        TextView agreement = login.findViewById(R.id.tv_serviceAgreement);
        Spanned text = (Spanned) agreement.getText();
        // The agreement text carries a ClickableSpan over the agreement title. Calling its onClick
        // directly stands in for a touch on that span.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《示例应用用户协议与隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(agreement);

        // Host.follow builds the activity that the login screen just started.
        Activity web = Host.follow(login);
        assertEquals(WebViewActivity.class, web.getClass());
        String loaded = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The loaded URL is also the failure message, so a mismatch shows what was actually
        // loaded.
        assertTrue(loaded, loaded.startsWith("https://res.example/h5/service_privacy.html?m="));
        // The page's WebView is set never to allow mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) web.findViewById(R.id.webview)).getSettings().getMixedContentMode());
        assertFalse(web.isFinishing());
    }

    @Test
    public void webViewClosesWithoutAUsableUrl() {
        // Four cases: a missing value, an empty one, a javascript: URL and a relative name without
        // a scheme. For each, the screen must finish at creation and load nothing.
        for (String url : new String[] {null, "", "javascript:alert(1)", "privacy.html"}) {
            Bundle extras = new Bundle();
            // "Key_webview_url" is the extra that WebViewActivity reads its address from; the
            // drawer test checks the same key.
            extras.putString("Key_webview_url", url);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtras(extras);
            Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertTrue(String.valueOf(url), web.isFinishing());
            assertNull(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void forgotPasswordResetsItByCode() throws Exception {
        LoginActivity login = openLogin();
        // The forgot-password link exists only in password mode, so the mode is switched first.
        click(login, R.id.tv_login_type);
        // The phone typed here is carried over to the forgot-password screen, as the next
        // assertion shows.
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.tv_forget_pwd);
        Activity forgot = Host.follow(login);
        assertEquals(LoginPwdActivity_Forget_Login.class, forgot.getClass());
        assertEquals(PHONE, ((EditText) forgot.findViewById(R.id.et_phone)).getText().toString());

        // The forgot-password screen checks the code before the password.
        assertEquals("请输入短信验证码", submitAndReadToast(forgot));
        click(forgot, R.id.tv_code);
        pressInCaptcha("验证");
        Host.waitFor(() -> backend.lastSmsCode(PHONE) != null);
        // The get-code button is disabled during the countdown, and its label starts with the
        // resend prefix followed by the remaining time.
        Host.waitFor(() -> !forgot.findViewById(R.id.tv_code).isEnabled());
        assertTrue(((TextView) forgot.findViewById(R.id.tv_code)).getText().toString().startsWith("重新发送("));
        type(forgot, R.id.et_code, "12345");
        assertEquals("请输入正确的短信验证码", submitAndReadToast(forgot));
        type(forgot, R.id.et_code, backend.lastSmsCode(PHONE));
        // With the right code but an empty password field, the password-format message comes next.
        assertEquals("登录密码格式不正确", submitAndReadToast(forgot));

        type(forgot, R.id.et_pwd, "abc12345");
        click(forgot, R.id.btn_submit);
        // On success the screen finishes. Its toast uses a custom view, so the text is searched in
        // that view tree rather than read through getTextOfLatestToast.
        Host.waitFor(forgot::isFinishing);
        TextView toast = findText((ViewGroup) ShadowToast.getLatestToast().getView(), "密码重置成功");
        assertNotNull(toast);
        // The backend now holds the new password for the rider.
        assertEquals("abc12345", backend.rider(PHONE).password);
        // Robolectric does not deliver activity results on its own; after returnResult the login
        // screen is in password mode, ready for the new password.
        returnResult(login, forgot);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_pwd).getVisibility());

        type(login, R.id.et_pwd, "abc12345");
        click(login, R.id.btn_submit);
        assertMainOpened(login);
    }

    @Test
    public void forgotPasswordLinksBackToCodeLogin() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tv_login_type);
        click(login, R.id.tv_forget_pwd);
        Activity forgot = Host.follow(login);
        // Nothing was typed on the login screen, so the phone field arrives empty.
        assertEquals("", ((EditText) forgot.findViewById(R.id.et_phone)).getText().toString());
        EditText password = forgot.findViewById(R.id.et_pwd);
        click(forgot, R.id.checkbox_pwd);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(forgot, R.id.checkbox_pwd);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

        // The code-login link finishes the screen with RESULT_OK; once that result is handed back,
        // the login screen switches to code mode.
        click(forgot, R.id.tv_login_code);
        assertTrue(forgot.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(forgot).getResultCode());
        returnResult(login, forgot);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_pwd).getVisibility());
    }

    /* ------------------------------------------------ helpers ------------------------------------------------ */

    private static LoginActivity openLogin() throws Exception {
        // Host.launch starts the app's launcher and Host.follow builds the activity it started;
        // the assertion fails if that is anything other than the login screen.
        Activity login = Host.follow(Host.launch());
        assertEquals(LoginActivity.class, login.getClass());
        return (LoginActivity) login;
    }

    /** Taps the view and waits out the app's 300 ms double-tap guard. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Every tap in this file goes through here, so two taps in a row in a test never fall
        // inside the guard window and get dropped.
        Host.idle(310);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String submitAndReadToast(Activity activity) {
        // Resetting first keeps a toast from an earlier step from being returned. If the click
        // shows no toast, the result is null.
        ShadowToast.reset();
        click(activity, R.id.btn_submit);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String submitAndWaitForToast(Activity activity) {
        ShadowToast.reset();
        click(activity, R.id.btn_submit);
        // Used where the answer depends on a backend request; it waits until a toast exists.
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Gets a code through the captcha and returns the one the stand-in "sent" by SMS. */
    private String requestCode(Activity activity) {
        EditText phone = activity.findViewById(R.id.et_phone);
        click(activity, R.id.tv_code);
        pressInCaptcha("验证");
        // The phone field loses focusability only after the send succeeds, so the code read next
        // belongs to this request. The code is always looked up for PHONE, whatever the field
        // holds.
        Host.waitFor(() -> !phone.isFocusable());
        return backend.lastSmsCode(PHONE);
    }

    /** Presses a button of the captcha dialog the app is showing. */
    private static void pressInCaptcha(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if no dialog was shown or the latest one is already closed.
        assertTrue(dialog.isShowing());
        TextView button = findText((ViewGroup) dialog.getWindow().getDecorView(), label);
        // The label is matched exactly, and the matched view must be a real Button, not just a
        // TextView with the same text.
        assertTrue(button instanceof Button);
        button.performClick();
        Host.idle(0);
    }

    /**
     * Depth-first search through the tree. It returns the first TextView whose text equals the
     * given string exactly, Buttons included since they are TextViews, or null when there is none.
     */
    private static TextView findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return (TextView) child;
            }
            // Only ViewGroups are descended into; a match found in a subtree ends the search at
            // once.
            if (child instanceof ViewGroup) {
                TextView found = findText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    private static void returnResult(Activity from, Activity finished) {
        // The finished screen's own starting intent serves as the request, and its result code and
        // result intent are passed on unchanged; Host.idle(0) lets the receiver react.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        Host.idle(0);
    }

    private static void assertMainOpened(Activity login) {
        // The login answer arrives asynchronously, so this waits for a started activity before
        // taking it off the queue.
        Host.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The stored token always carries the "Bearer " prefix.
        assertTrue(SpHelper.getInstance().getString(TOKEN, "").startsWith("Bearer "));
    }
}
