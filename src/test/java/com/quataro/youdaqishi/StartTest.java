/*
 * Launches the app from the launcher, with and without a stored token, and checks where the splash
 * leads. The backend's seeded version code 1 is below the app's, so the version check lets the
 * splash carry on. NATIVE graphics mode lets Host.screenshot draw the login screen's real pixels.
 */
package com.quataro.youdaqishi;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quataro.youdaqishi.app.utils.SpHelper;
import com.quataro.youdaqishi.mvp.ui.activity.MainActivity;
import com.quataro.youdaqishi.mvp.ui.activity.login.LoginActivity;
import com.quataro.youdaqishi.mvp.ui.activity.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: splash, version check, then login (no token) or the main screen (token stored).
 * Also the start command: it prints the screens and leaves a screenshot of the last one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends BackendTest {

    @Test
    public void withoutTokenTheSplashOpensLogin() throws Exception {
        Activity splash = Host.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        assertEquals("1.2.0", ((TextView) splash.findViewById(R.id.tv_version)).getText().toString());

        Activity login = Host.follow(splash);
        assertEquals(LoginActivity.class, login.getClass());
        Host.screenshot(login);
    }

    @Test
    public void withTokenTheSplashOpensTheMainRoute() throws Exception {
        // Stores a backend-issued token under the key the app reads, as a logged-in rider would
        // have it.
        SpHelper.getInstance().putString("com.quataro.youdaqishi.ACCESS_TOKEN", backend.issueToken(Backend.DEFAULT_PHONE));
        Activity splash = Host.launch();

        // Only the started Intent is checked, after waiting until the splash has started one.
        Host.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
