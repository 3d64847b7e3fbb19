package com.quataro.youdaqishi.app.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Reads chosen pictures and compresses them for upload.
 */
public class ImageUtils {

    public static Bitmap getBitmap(Activity activity, Uri uri) throws FileNotFoundException, IOException {
        return MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
    }

    /**
     * JPEG bytes of the bitmap, the quality lowered in steps of 10 (not below 10) until they fit
     * in maxSizeKb kilobytes.
     */
    public static byte[] compressBitmap(Bitmap bitmap, int maxSizeKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxSizeKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
