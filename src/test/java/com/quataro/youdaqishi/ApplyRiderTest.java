/*
 * Drives the rider application screens through Robolectric as a user would, against the per-test
 * backend set up by BackendTest. Each test seeds a rider in the backend, logs in with mainScreen,
 * and reaches ApplyRiderActivity through the drawer or a card. It acts with tap, which waits out
 * the app's double-tap window, and settle, which runs the main looper. Camera and gallery answers
 * are faked by writing a small JPEG and handing its uri back through receiveResult, and the city
 * picker's answer is forwarded with deliverResult. Results are read from views, the latest toast
 * or dialog, and the backend's stored rider and uploaded files.
 */
package com.quataro.youdaqishi;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quataro.youdaqishi.app.utils.SpHelper;
import com.quataro.youdaqishi.mvp.ui.activity.applyrider.ApplyRiderActivity;
import com.quataro.youdaqishi.mvp.ui.activity.applyrider.RiderTrainActivity;
import com.quataro.youdaqishi.mvp.ui.activity.applyrider.SimpleOpenCityActivity;
import com.quataro.youdaqishi.mvp.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import backend.Backend;

import static com.quataro.youdaqishi.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Applying to be a rider (the application screen, its city picker and photo slots, the upload
 * through the served Qiniu SDK) and the training screen, reached from the main screen's drawer gate
 * and onboarding cards, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplyRiderTest extends BackendTest {

    /**
     * The rider's login name; the backend looks riders up by it, as in backend.rider(PHONE).
     */
    private static final String PHONE = "13900000009";
    /**
     * The preference key the login token is kept under; Host.logIn writes the same key, and
     * anExpiredLoginAtSubmitLogsOut reads it back to see it emptied.
     */
    private static final String TOKEN = "com.quataro.youdaqishi.ACCESS_TOKEN";

    @Test
    public void openingShowsTheApplicationState() throws Exception {
        // The rider starts with no application filed, so the first screen shows the blank form.
        Backend.Rider rider = backend.addRider(PHONE, "123456");
        Activity main = mainScreen();

        ApplyRiderActivity never = fromDrawerGate(main);
        assertEquals("申请成为骑士", text(never, R.id.toolbar_title));
        // None of the three photo slots has a picture yet, so no remove button is visible.
        for (int i = 0; i < 3; i++) assertFalse(removeShown(slot(never, i)));
        assertSubmit(never, "提交认证", true);
        assertEquals("", text(never, R.id.tv_city));
        never.finish();

        // fileApplication fills the region and the three photo keys on the backend's rider; only
        // the status differs between the later cases.
        fileApplication(rider, "-1");
        ApplyRiderActivity rejected = fromDrawerGate(main);
        assertSubmit(rejected, "重新提交", true);
        // The city name arrives with the rider's data after the screen opens, hence the wait; it
        // comes from the region 440100 filed above.
        Host.waitFor(() -> "广州市".equals(text(rejected, R.id.tv_city)));
        // A rejected application can be changed, so the filed photo shows its remove button; under
        // review it does not.
        assertTrue(removeShown(slot(rejected, 0)));
        rejected.finish();

        // Changing the backend's rider object directly is enough, because the next screen opened
        // fetches it anew.
        rider.datumStatus = "0";
        ApplyRiderActivity underReview = fromDrawerGate(main);
        assertSubmit(underReview, "资料审核中", false);
        Host.waitFor(() -> "广州市".equals(text(underReview, R.id.tv_city)));
        assertFalse(removeShown(slot(underReview, 0)));
        underReview.finish();

        // Approved (not trained yet): the drawer gate leads to training, the onboarding card still to the locked screen.
        rider.datumStatus = "1";
        RecyclerView cards = main.findViewById(R.id.sq_recyclerview);
        // The main screen shows two onboarding cards; the first is tapped.
        assertEquals(2, cards.getAdapter().getItemCount());
        tap(cards.getChildAt(0));
        ApplyRiderActivity approved = (ApplyRiderActivity) Host.follow(main);
        // The button text is set only once the data has loaded, so the test waits for it rather
        // than reading it at once.
        Host.waitFor(() -> "已通过审核".equals(text(approved, R.id.btn_submit)));
        assertFalse(approved.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void underReviewTheCityOnlyToastsAndAPhotoOpensTheViewer() throws Exception {
        // Under review the form is read-only: the city row only toasts, and the photo opens a
        // viewer.
        fileApplication(backend.addRider(PHONE, "123456"), "0");
        ApplyRiderActivity apply = fromDrawerGate(mainScreen());

        tap(apply.findViewById(R.id.ll_city));
        assertEquals("资料审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
        // peek leaves the started list untouched; null proves the city picker was never started.
        assertNull(shadowOf(apply).peekNextStartedActivity());

        tap(slot(apply, 1).findViewById(R.id.iv_image));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // No permission request is made, because viewing a filed photo needs neither camera nor
        // storage.
        assertNull(shadowOf(apply).getLastRequestedPermission());
    }

    @Test
    public void cityPickerListsTheOpenCitiesAndReturnsTheChosenOne() throws Exception {
        backend.addRider(PHONE, "123456");
        ApplyRiderActivity apply = fromDrawerGate(mainScreen());

        SimpleOpenCityActivity picker = (SimpleOpenCityActivity) openCityPicker(apply);
        assertEquals("开通城市", text(picker, R.id.toolbar_title));
        RecyclerView list = picker.findViewById(R.id.sq_recyclerview);
        // The backend starts with three open cities.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 3);

        // A fourth city is added after the list has loaded, so only a refresh can show it.
        backend.addCity(440400, "珠海市");
        pullDown(picker.findViewById(R.id.mRefreshLayout));
        Host.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Waiting on the adapter count does not lay out the new row; settle lets a frame bind it
        // before getChildAt(3) reads it.
        settle();
        assertEquals("珠海市", ((TextView) list.getChildAt(3).findViewById(R.id.tv_city_name)).getText().toString());

        // Row 1 is the city whose name is checked on the application screen afterwards.
        tap(list.getChildAt(1));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result code and intent are handed back to the application screen the way
        // its onActivityResult would receive them.
        deliverResult(apply, picker);
        assertEquals("广州市", text(apply, R.id.tv_city));
    }

    @Test
    public void photoSlotsTakeThePictureFromCameraOrGalleryAndRemoveIt() throws Exception {
        backend.addRider(PHONE, "123456");
        ApplyRiderActivity apply = fromDrawerGate(mainScreen());
        // Permissions are granted before the first photo tap, so the screen goes straight to the
        // chooser instead of asking.
        grantCameraAndStorage();

        tap(slot(apply, 0).findViewById(R.id.iv_image));
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        tap(chooser.findViewById(R.id.txt_choose_image_way_take_photo));
        assertFalse(chooser.isShowing());
        // nextForResult also drops the plain started-activity entry, so later reads of the started
        // list do not see the camera intent.
        ShadowActivity.IntentForResult camera = nextForResult(apply);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera writes where the FileProvider uri points (res/xml/file_paths.xml: "apk" external cache, "apk_internal" cache).
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File dir = "apk".equals(output.getPathSegments().get(0)) ? apply.getExternalCacheDir() : apply.getCacheDir();
        // The photo must be in place before the result arrives, because the screen reads the file
        // when RESULT_OK comes back.
        try (OutputStream out = new FileOutputStream(new File(dir, output.getLastPathSegment()))) {
            writeImage(out, Color.RED);
        }
        // The camera returns no data intent, so null is passed; the screen has to find the photo
        // through the uri it handed out.
        shadowOf(apply).receiveResult(camera.intent, Activity.RESULT_OK, null);
        settle();
        assertPicked(apply, 0, Color.RED);

        // Removing clears the slot: the remove button hides, and the picture no longer samples as
        // red.
        tap(slot(apply, 0).findViewById(R.id.fl_image_remove));
        settle();
        assertFalse(removeShown(slot(apply, 0)));
        assertFalse(near(shownColor(slot(apply, 0)), Color.RED));

        pickFromGallery(apply, 1, Color.BLUE);
        assertPicked(apply, 1, Color.BLUE);

        // On slot 2, cancel only closes the chooser, with nothing picked.
        tap(slot(apply, 2).findViewById(R.id.iv_image));
        Dialog cancelled = ShadowDialog.getLatestDialog();
        tap(cancelled.findViewById(R.id.btn_choose_image_way_cancel));
        assertFalse(cancelled.isShowing());
    }

    @Test
    public void deniedPermissionOffersTheAppSettings() throws Exception {
        backend.addRider(PHONE, "123456");
        ApplyRiderActivity apply = fromDrawerGate(mainScreen());

        // Permissions are not granted in this test, so the tap asks for them instead of showing
        // the chooser.
        tap(slot(apply, 0).findViewById(R.id.iv_image));
        ShadowActivity.PermissionsRequest asked = shadowOf(apply).getLastRequestedPermission();
        assertNotNull(asked);
        // Robolectric does not answer permission requests, so the test builds an all-denied answer
        // of the same length and delivers it itself.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        apply.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        settle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("上传证件照需要相机和存储权限，请在设置中开启",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button leads to this app's detail page in the system settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent settings = shadowOf(apply).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.quataro.youdaqishi", settings.getData().toString());
    }

    @Test
    public void submitChecksTheCityAndEachPhotoFirst() throws Exception {
        backend.addRider(PHONE, "123456");
        ApplyRiderActivity apply = fromDrawerGate(mainScreen());
        grantCameraAndStorage();

        // Each submit toasts the first missing item, in the order city, then slot 0, 1 and 2; each
        // following step fills exactly the item the last toast named.
        assertEquals("请先选择接单城市", submit(apply));
        chooseCity(apply, 0);
        assertEquals("请上传身份证正面照", submit(apply));
        pickFromGallery(apply, 0, Color.RED);
        assertEquals("请上传身份证反面照", submit(apply));
        pickFromGallery(apply, 1, Color.GREEN);
        assertEquals("请上传手持身份证照片", submit(apply));
        // Nothing was uploaded, so every check runs before the first upload.
        assertEquals(0, backend.uploadCount());
    }

    @Test
    public void submitUploadsThePhotosAndFilesTheApplication() throws Exception {
        backend.addRider(PHONE, "123456");
        ApplyRiderActivity apply = fromDrawerGate(mainScreen());
        grantCameraAndStorage();
        // Row 2 of the picker is stored as region 441900, which is checked after submitting.
        chooseCity(apply, 2);
        // Slot i gets rgb(40*i, 100, 200), that is (0,100,200), (40,100,200) and (80,100,200), so
        // each stored file can be matched to its slot.
        for (int i = 0; i < 3; i++) pickFromGallery(apply, i, Color.rgb(40 * i, 100, 200));

        tap(apply.findViewById(R.id.btn_submit));
        // Finishing marks the end of the upload and filing; the toast is shown just before it.
        Host.waitFor(apply::isFinishing);
        assertEquals("提交成功，请耐心等待客服审核", ShadowToast.getTextOfLatestToast());
        Backend.Rider rider = backend.rider(PHONE);
        // Filing moves the status to "0", the state openingShowsTheApplicationState treats as
        // under review.
        assertEquals("0", rider.datumStatus);
        assertEquals(441900, rider.regionId);
        // Slots 0, 1 and 2 map to the front, back and handheld keys in that order.
        String[] keys = {rider.frontKey, rider.backKey, rider.handKey};
        for (int i = 0; i < 3; i++) {
            // Keys are a random 32-hex name under id_card/, so only the pattern is checked; the
            // key itself serves as the failure message.
            assertTrue(keys[i], keys[i].matches("id_card/[0-9a-f]{32}\\.jpg"));
            byte[] jpeg = backend.file(keys[i]);
            Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            // The centre pixel of each decoded upload must be near its slot's colour; JPEG coding
            // shifts the channels a little, which near allows for.
            assertTrue(near(photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2), Color.rgb(40 * i, 100, 200)));
        }
        // One upload per photo, with no retries.
        assertEquals(3, backend.uploadCount());
    }

    @Test
    public void aFailedUploadIsShownAndTheRetrySendsOnlyTheMissingPhoto() throws Exception {
        backend.addRider(PHONE, "123456");
        ApplyRiderActivity apply = fromDrawerGate(mainScreen());
        grantCameraAndStorage();
        chooseCity(apply, 0);
        for (int i = 0; i < 3; i++) pickFromGallery(apply, i, Color.rgb(100, 40 * i, 0));

        // The backend refuses the next single upload; the other two still go through.
        backend.refuseNextUploads(1);
        tap(apply.findViewById(R.id.btn_submit));
        // All three uploads are tried, and then the refused one's error reaches the toast.
        Host.waitFor(() -> backend.uploadCount() == 3 && String.valueOf(ShadowToast.getTextOfLatestToast()).contains("expired token"));
        settle();
        assertFalse(apply.isFinishing());
        // No application is filed while a photo is missing, so the status stays empty.
        assertEquals("", backend.rider(PHONE).datumStatus);

        tap(apply.findViewById(R.id.btn_submit));
        Host.waitFor(apply::isFinishing);
        // The retry uploads only the refused photo: 3 earlier plus 1 makes 4, so the two photos
        // already stored are not sent again.
        assertEquals(4, backend.uploadCount());
        assertEquals("0", backend.rider(PHONE).datumStatus);
    }

    @Test
    public void anExpiredLoginAtSubmitLogsOut() throws Exception {
        backend.addRider(PHONE, "123456");
        ApplyRiderActivity apply = fromDrawerGate(mainScreen());
        grantCameraAndStorage();
        chooseCity(apply, 0);
        for (int i = 0; i < 3; i++) pickFromGallery(apply, i, Color.GRAY);

        // The token stops being accepted; it is checked before any upload, as the zero count at
        // the end shows.
        backend.expireTokens(PHONE);
        tap(apply.findViewById(R.id.btn_submit));
        Host.waitFor(apply::isFinishing);
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // Logging out empties the stored token.
        assertEquals("", SpHelper.getInstance().getString(TOKEN, ""));
        Intent login = shadowOf(apply).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, backend.uploadCount());
    }

    @Test
    public void leavingTheApplicationReloadsTheMainScreen() throws Exception {
        backend.addRider(PHONE, "123456");
        Activity main = mainScreen();
        // The controller is kept so that the test can drive the application screen's pause, stop
        // and destroy itself.
        ActivityController<?> apply = followController(main, () -> tapDrawerOrders(main));
        Host.waitFor(() -> slots(apply.get()).getChildCount() == 3);

        // The name changes on the backend while the application screen is open; the main screen
        // only shows it if it reloads after that screen closes.
        backend.rider(PHONE).realname = "王五";
        tap(apply.get().findViewById(R.id.fl_toolbar_left));
        assertTrue(apply.get().isFinishing());
        // Under Robolectric, finish does not move the activity through its lifecycle, so pause,
        // stop and destroy are driven by hand before the test waits on the main screen.
        apply.pause().stop().destroy();
        Host.waitFor(() -> "王五".equals(text(main, R.id.tv_nickname)));
    }

    @Test
    public void trainingScreenShowsTheContactAndDialsIt() throws Exception {
        backend.addRider(PHONE, "123456");
        // Approved but not trained, so the drawer gate leads to the training screen rather than
        // the application.
        backend.approveRider(PHONE);
        backend.setTrained(PHONE, false);
        Activity main = mainScreen();

        tapDrawerOrders(main);
        RiderTrainActivity train = (RiderTrainActivity) Host.follow(main);
        assertEquals("骑士培训", text(train, R.id.toolbar_title));
        assertEquals("如有疑问请联系我们：13800000000", text(train, R.id.tv_quataro_phone));

        tap(train.findViewById(R.id.tv_quataro_phone));
        // The tap opens the dialer with the shown number; it does not place the call.
        Intent dial = shadowOf(train).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getData().toString());

        tap(train.findViewById(R.id.fl_toolbar_left));
        assertTrue(train.isFinishing());
    }

    /* ------------------------------------------------ helpers ------------------------------------------------ */

    /** Logs the rider in as LoginActivity does (the token in SpHelper) and starts the app from its launcher. */
    private Activity mainScreen() throws Exception {
        // Host.logIn stores the token and follows the splash to the next screen.
        Activity main = Host.logIn(backend.issueToken(PHONE));
        settle();
        // Each getNextStartedActivity call removes one entry; draining them all leaves only what
        // later taps start, for follow to pick up.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request the main screen starts with
        }
        return main;
    }

    /** The drawer's first item, "my orders": the gate that leads a rider who may not take orders yet to apply or train. */
    private static void tapDrawerOrders(Activity main) {
        // getChildAt gives only rows already laid out; index 0 is the first drawer item as long as
        // the drawer is not scrolled.
        RecyclerView drawer = main.findViewById(R.id.recyclerview);
        tap(drawer.getChildAt(0));
    }

    /**
     * Opens the application screen through the drawer gate and waits until it is ready to be read.
     */
    private static ApplyRiderActivity fromDrawerGate(Activity main) throws Exception {
        tapDrawerOrders(main);
        ApplyRiderActivity apply = (ApplyRiderActivity) Host.follow(main);
        // The slot list is filled after the screen's data loads; three children mean that
        // slot(apply, 0..2) return rows.
        Host.waitFor(() -> slots(apply).getChildCount() == 3);
        // One more settle lets the rows show their bound contents.
        settle();
        return apply;
    }

    /**
     * Works like Host.follow, but returns the controller rather than the activity, so the caller
     * can drive its lifecycle.
     */
    private static ActivityController<?> followController(Activity from, Runnable action) throws Exception {
        action.run();
        Host.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Host.build(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Writes a filed application straight onto the backend's rider, so a test can start from a
     * rejected, reviewed or approved state without submitting.
     */
    private void fileApplication(Backend.Rider rider, String status) {
        // Region 440100 is shown as the city name that openingShowsTheApplicationState waits for.
        rider.regionId = 440100;
        rider.frontKey = "id_card/front.jpg";
        rider.backKey = "id_card/back.jpg";
        rider.handKey = "id_card/hand.jpg";
        rider.datumStatus = status;
    }

    /**
     * Taps the city row and starts the picker the screen asked for.
     */
    private static Activity openCityPicker(ApplyRiderActivity apply) throws Exception {
        tap(apply.findViewById(R.id.ll_city));
        // peek leaves the for-result entry in place, so deliverResult can still take it after
        // follow has consumed the started entry.
        ShadowActivity.IntentForResult forResult = shadowOf(apply).peekNextStartedActivityForResult();
        // 101 is the request code the screen uses for the picker; receiveResult later matches the
        // result to this request by its intent.
        assertEquals(101, forResult.requestCode);
        return Host.follow(apply);
    }

    /**
     * Picks a row of the picker and hands the choice back; row counts from 0 in the order the
     * backend lists the cities.
     */
    private static void chooseCity(ApplyRiderActivity apply, int row) throws Exception {
        Activity picker = openCityPicker(apply);
        RecyclerView list = picker.findViewById(R.id.sq_recyclerview);
        // The list loads over the network, so the test waits for the row to exist before tapping
        // it.
        Host.waitFor(() -> list.getAdapter().getItemCount() > row);
        settle();
        tap(list.getChildAt(row));
        deliverResult(apply, picker);
    }

    /**
     * Replays the callee's result to the caller; the callee must have set its result, normally by
     * finishing, before this is called.
     */
    private static void deliverResult(Activity caller, Activity callee) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        // receiveResult finds the pending request by its intent and calls onActivityResult with
        // that request's code.
        shadowOf(caller).receiveResult(request.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        settle();
    }

    /** Taps the slot, takes "from gallery" in the chooser and answers the pick with a file the test writes. */
    private static void pickFromGallery(ApplyRiderActivity apply, int index, int color) throws Exception {
        tap(slot(apply, index).findViewById(R.id.iv_image));
        Dialog chooser = ShadowDialog.getLatestDialog();
        tap(chooser.findViewById(R.id.txt_choose_image_way_from_gallery));
        // Uses the same nextForResult bookkeeping as the camera path.
        ShadowActivity.IntentForResult gallery = nextForResult(apply);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Each slot gets its own file name, so picks for different slots never overwrite each
        // other's file.
        File file = new File(apply.getCacheDir(), "gallery_" + index + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            writeImage(out, color);
        }
        // The gallery answers with a file uri in the result's data.
        shadowOf(apply).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    /**
     * startActivityForResult is recorded both as a started activity and as a for-result request;
     * this waits for it, drops the first record and returns the second.
     */
    private static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Writes a 64 x 48 JPEG of one solid colour at quality 90; the solid fill keeps the centre
     * pixel close to the colour after compression.
     */
    private static void writeImage(OutputStream out, int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    /** The slot shows the picked picture (once its loader has loaded it) and its remove button. */
    private static void assertPicked(ApplyRiderActivity apply, int index, int color) {
        // The remove button shows at once, but the picture is loaded later, so only the colour is
        // waited for.
        assertTrue(removeShown(slot(apply, index)));
        Host.waitFor(() -> near(shownColor(slot(apply, index)), color));
    }

    /** The colour in the middle of the slot's picture. */
    private static int shownColor(View slot) {
        Drawable drawable = ((ImageView) slot.findViewById(R.id.iv_image)).getDrawable();
        // With no drawable the result is transparent, which near never accepts because it demands
        // full alpha.
        if (drawable == null) return Color.TRANSPARENT;
        // Draws the drawable scaled into 8 x 8 and samples the centre (4,4), so any image size or
        // scale type gives one pixel to compare.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 8, 8);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4);
    }

    /**
     * Two colours are near when each of red, green and blue differs by less than 24 and the first
     * is opaque; for example, red (255,0,0) against a decoded (248,6,3) differs by 7, 6 and 3, so
     * it passes.
     */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 24 && Math.abs(Color.green(a) - Color.green(b)) < 24
                && Math.abs(Color.blue(a) - Color.blue(b)) < 24 && Color.alpha(a) == 255;
    }

    /**
     * Each tap that fails a check shows a new toast, so the latest toast is this tap's;
     * String.valueOf turns a missing toast into "null" instead of failing.
     */
    private static String submit(ApplyRiderActivity apply) {
        tap(apply.findViewById(R.id.btn_submit));
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static void assertSubmit(ApplyRiderActivity apply, String text, boolean enabled) {
        assertEquals(text, text(apply, R.id.btn_submit));
        assertEquals(enabled, apply.findViewById(R.id.btn_submit).isEnabled());
    }

    /**
     * Grants are made on the application, so the screen's own permission checks pass and no
     * request is made.
     */
    private static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A slot holds a picture exactly when its remove button is visible.
     */
    private static boolean removeShown(View slot) {
        return slot.findViewById(R.id.fl_image_remove).getVisibility() == View.VISIBLE;
    }

    private static RecyclerView slots(Activity apply) {
        return apply.findViewById(R.id.max_recyclerview2);
    }

    /**
     * Rows are children only once laid out, so callers first wait for three children, as
     * fromDrawerGate does.
     */
    private static View slot(Activity apply, int index) {
        return slots(apply).getChildAt(index);
    }

    /** A pull down past the refresh distance. */
    private static void pullDown(View layout) {
        // The events' times start at the current uptime and step 10 ms per move.
        long t = android.os.SystemClock.uptimeMillis();
        // The pull starts 10 px from the top at the horizontal middle; five moves of 80 px end 400
        // px lower, at y 410, where the release happens.
        float x = layout.getWidth() / 2f, y = 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + 80 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + 400, 0));
        settle();
    }

    /** A tap after the app's double-tap window (300 ms of wall time) has passed. */
    private static void tap(View view) {
        Host.idle(300);
        // assertTrue on performClick fails the test if the view has no click listener.
        assertTrue(view.performClick());
        settle();
    }

    /** Lets the main thread run its posted work and draw a frame. */
    private static void settle() {
        // The 50 ms sleep lets background threads post their results; idleFor then advances the
        // looper clock 20 ms, so delayed messages inside that span also run.
        Host.idle(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
