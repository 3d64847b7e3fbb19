/*
 * open() records the target file in photoFile and starts the camera; openGallery() starts the
 * system picker. onActivityResult, called by the host with the raw result, maps the request code
 * back to the picture's Uri and passes it to the listener. photoFile is the only state carried
 * from the call that starts the camera to the result that follows it.
 */
package com.quataro.youdaqishi.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the camera (request code 5011) or picks one from the gallery (5012) for the
 * host activity, which hands both results to onActivityResult. A chosen picture is reported as a
 * Uri to the OnChooseResultListener; a cancelled choice reports nothing.
 */
public class PicChooserHelper {

    public static final int REQUEST_CODE_CAMERA = 5011;
    public static final int REQUEST_CODE_GALLERY = 5012;

    /**
     * The kind of picture being chosen.
     */
    public enum PicType {
        Cover
    }

    public interface OnChooseResultListener {
        /**
         * @param throwable null: only chosen pictures are reported, and the host replaces the
         *                  slot's picture with uri
         * @param uri       the chosen picture
         */
        void onChooseResult(Throwable throwable, Uri uri);
    }

    private final Activity activity;
    private final PicType picType;
    /**
     * Optional; while it is null, every result is dropped.
     */
    private OnChooseResultListener listener;
    /**
     * Where the camera writes the photo being taken.
     */
    private File photoFile;

    public PicChooserHelper(Activity activity, PicType picType) {
        this.activity = activity;
        this.picType = picType;
    }

    public void setOnChooseResultListener(OnChooseResultListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the camera. The photo goes to a file in the app's cache, shared with the camera
     * through the app's FileProvider on Android 7 and later.
     */
    public void open() {
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache is used then.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // A fresh name per shot, e.g. Cover gives cover_ followed by the current milliseconds and
        // .jpg, so earlier photos are not overwritten.
        photoFile = new File(dir, picType.name().toLowerCase() + "_" + System.currentTimeMillis() + ".jpg");
        Uri output;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
        } else {
            output = Uri.fromFile(photoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The grants let the camera app write the photo through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancel, ends here, and so does any call made
        // while no listener is set.
        if (resultCode != Activity.RESULT_OK || listener == null) {
            return;
        }
        // With EXTRA_OUTPUT the photo is in photoFile, so that file is reported, as a file Uri
        // since it never leaves this app. photoFile is set only by open() on this object, so a
        // camera result reaching a newly built helper reports nothing.
        if (requestCode == REQUEST_CODE_CAMERA && photoFile != null) {
            listener.onChooseResult(null, Uri.fromFile(photoFile));
        } else if (requestCode == REQUEST_CODE_GALLERY && data != null && data.getData() != null) {
            listener.onChooseResult(null, data.getData());
        }
    }
}
