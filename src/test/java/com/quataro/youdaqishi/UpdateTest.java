/*
 * Checks the splash's update step by setting what app/version answers before each launch. Each
 * test picks a download speed with setDownloadRate so that the download is still running when the
 * test acts. It watches progress through the active notifications, the toasts and the activities
 * the application starts. A finished download is checked end to end: the install Intent's content
 * Uri names a file in the external cache, and that file's zip manifest carries the served version
 * code.
 */
package com.quataro.youdaqishi;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;

import com.quataro.youdaqishi.mvp.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash's update check against the version the server names: no newer version, a newer one
 * downloaded by the app's service and handed to the installer, a cancelled forced update, a failed
 * download. The app's version code is 120 (manifest).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends BackendTest {

    /**
     * Bound services, started activities and notifications are all looked up on the application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void noNewerVersionTheSplashCarriesOn() throws Exception {
        // Version code 120 equals the app's own, so no download service is bound and the splash
        // goes straight on to login.
        backend.setLatestVersion("120", "v1.2.0", "当前版本", true);
        Activity splash = Host.launch();

        assertEquals(LoginActivity.class, Host.follow(splash).getClass());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void newerVersionIsDownloadedInstalledAndTheSplashCarriesOn() throws Exception {
        // 100 bytes a second keeps the download slow enough for its notification to still be
        // active when it is checked.
        backend.setDownloadRate(100);
        backend.setLatestVersion("130", "v1.3.0", "新版本", false);
        Activity splash = Host.launch();

        // A non-forced update (is_must_update 0) shows the 静默下载 toast, and the notification shows
        // the download running.
        Host.waitFor(() -> ShadowToast.showedToast("静默下载") && downloadNotificationShown());
        Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        assertEquals("content", apk.getScheme());
        assertEquals("com.quataro.youdaqishi.fileprovider", apk.getAuthority());
        // The file name is youdaqishi_ plus versionName plus versionCode, so v1.3.0 and 130 give
        // youdaqishi_v1.3.0130.apk.
        assertEquals("/apk/youdaqishi_v1.3.0130.apk", apk.getPath());
        assertTrue(manifestOf(apk).contains("android:versionCode=\"130\""));
        // The notification is gone once the download has finished.
        assertTrue(!downloadNotificationShown());

        assertEquals(LoginActivity.class, Host.follow(splash).getClass());
    }

    @Test
    public void cancelledForcedUpdateExitsTheApp() throws Exception {
        // At 10 bytes a second the download is still running when the bindings are dropped.
        backend.setDownloadRate(10);
        backend.setLatestVersion("130", "v1.3.0", "必须更新", true);
        Activity splash = Host.launch();
        Host.waitFor(this::downloadNotificationShown);

        // The download service goes away before the download ends: the host drops its binding.
        for (ServiceConnection connection : new ArrayList<>(shadowOf(app).getBoundServiceConnections())) {
            app.unbindService(connection);
        }

        // With is_must_update 1, losing the download ends the app: the toast shows, the splash
        // finishes, and neither installer nor login is started.
        Host.waitFor(() -> ShadowToast.showedToast("您必须升级后才能继续使用！"));
        assertTrue(splash.isFinishing());
        assertTrue(shadowOf(app).peekNextStartedActivity() == null);
    }

    @Test
    public void failedDownloadShowsItsToast() throws Exception {
        backend.setDownloadRate(10);
        backend.setLatestVersion("130", "v1.3.0", "新版本", false);
        Host.launch();
        Host.waitFor(this::downloadNotificationShown);

        // Stopping the server cuts off the throttled download partway, and the app reports this
        // with a toast starting 下载失败！.
        backend.stop();

        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("下载失败！"));
        assertTrue(shadowOf(app).peekNextStartedActivity() == null);
    }

    private boolean downloadNotificationShown() {
        return ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications().length > 0;
    }

    /** The AndroidManifest.xml entry of the APK that the install Uri names in the app's external cache. */
    private String manifestOf(Uri apk) throws Exception {
        // The Uri's last segment is the file name, and the test looks for that file in the
        // external cache dir.
        try (ZipFile zip = new ZipFile(new File(app.getExternalCacheDir(), apk.getLastPathSegment()))) {
            ZipEntry entry = zip.getEntry("AndroidManifest.xml");
            try (Scanner in = new Scanner(zip.getInputStream(entry), "UTF-8")) {
                // With \A as the delimiter, next() returns the whole entry as one token.
                return in.useDelimiter("\\A").next();
            }
        }
    }
}
