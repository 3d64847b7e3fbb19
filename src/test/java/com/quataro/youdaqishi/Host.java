/*
 * Starts the app's screens through Robolectric's ActivityController and keeps every controller in
 * a static list, so closeAll can take them all down after each test. Tests enter with logIn or
 * launch and move on with follow, which waits for the intent a screen started and builds the
 * screen it names. They pace themselves with waitFor and idle, which mix real sleeps with runs of
 * the main looper so that work from background threads gets delivered. text, find and row read
 * what views show, while click and screenshot act on them.
 */
package com.quataro.youdaqishi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quataro.youdaqishi.app.utils.SpHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as its host would: starts the manifest's launcher activity, and each activity the
 * app starts, and lets the main thread run while the app waits on timers and the network.
 */
final class Host {

    /** What the main screen asks for, granted, so that it asks nothing of the system. */
    static final String[] MAIN_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.CAMERA};

    /** The screens started here, the newest last. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Host() {
    }

    /** Stores the token as LoginActivity does and starts the app from its launcher: splash, then the next screen. */
    static Activity logIn(String token) throws ClassNotFoundException {
        // The same key that ApplyRiderTest reads as TOKEN; it is stored before launch, so it is
        // already in place when the first screen is created.
        SpHelper.getInstance().putString("com.quataro.youdaqishi.ACCESS_TOKEN", token);
        return follow(launch());
    }

    static Activity launch() throws ClassNotFoundException {
        // The launcher intent comes from the manifest, so the test starts whichever activity is
        // declared as the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launcher);
    }

    /**
     * Waits for the next activity that {@code from} starts, and starts it.
     */
    static Activity follow(Activity from) throws ClassNotFoundException {
        // Waits up to waitFor's 15 seconds; peek keeps the intent so that getNextStartedActivity
        // then consumes it, and each intent is followed at most once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(shadowOf(from).getNextStartedActivity());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        return build(intent).get();
    }

    /** Starts the screen the intent names, up to resumed. */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> build(Intent intent) throws ClassNotFoundException {
        // The intent must name its component, because the class is loaded by that name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, post-create and resume and makes the window visible, so views
        // are laid out before the caller reads them.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded for closeAll; the list is static, so closeAll has to run after every test, as
        // BackendTest does.
        started.add(controller);
        System.out.println("screen: " + type.getSimpleName());
        return controller;
    }

    /**
     * Takes every screen started here down from the state its test left it in, the newest first, as
     * the end of a process would: none stays on the app's event bus or keeps its socket.
     */
    static void closeAll() {
        // Newest first, so a screen opened from another is closed before its opener.
        for (int i = started.size() - 1; i >= 0; i--) {
            // close moves the controller from whatever state it is in down to destroyed.
            started.get(i).close();
        }
        // Cleared so the next test starts with no screens left from this one.
        started.clear();
    }

    static void waitFor(BooleanSupplier condition) {
        // The deadline is 15 s of wall time; the condition is tested first, so one that is already
        // true returns at once with no sleep.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // On timeout the assertion fails with "timed out" rather than letting the test hang.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(50);
        }
    }

    /** Waits until the refresh layout's header (its first child) is hidden: no refresh is showing. */
    static void waitForHeaderGone(ViewGroup refreshLayout) {
        // The layout's first child must be its header; the wait ends when that view is GONE.
        waitFor(() -> refreshLayout.getChildAt(0).getVisibility() == View.GONE);
    }

    /**
     * Sleeps in real time so background threads can progress, then runs everything queued on the
     * main looper; idle(0) only runs the queue.
     */
    static void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        // Throws if the id is missing or its view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view under root showing exactly this text. */
    static View find(View root, String text) {
        // contentEquals compares the shown characters whatever CharSequence type holds them, such
        // as spanned text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Searches depth first in child order, and the first match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row under root that shows this text. */
    static View row(View root, String text) {
        View row = find(root, text);
        // Climbs from the text's view up to the child of the nearest RecyclerView, so the text
        // must be found inside a list row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** A tap, after the app's 300 ms double-click window. */
    static void click(View view) {
        // 310 ms clears the 300 ms window with a margin; unlike ApplyRiderTest.tap, it does not
        // check that a click listener ran.
        idle(310);
        view.performClick();
        idle(0);
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static File screenshot(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the screen must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named by the activity class only, so a later shot of the same screen
        // replaces the earlier file.
        File file = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
        return file;
    }
}
