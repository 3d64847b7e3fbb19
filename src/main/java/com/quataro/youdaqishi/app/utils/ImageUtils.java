/*
 * getBitmap decodes the whole picture at full size, and compressBitmap then re-encodes it as JPEG
 * at falling quality until it fits.
 */
package com.quataro.youdaqishi.app.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads chosen pictures and compresses them for upload.
 */
public class ImageUtils {

    /**
     * The picture behind the uri (a file or a content uri), decoded through the content resolver.
     */
    public static Bitmap getBitmap(Activity activity, Uri uri) throws FileNotFoundException, IOException {
        // try-with-resources closes the stream. decodeStream returns null for data it cannot
        // decode.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * JPEG bytes of the bitmap, the quality lowered in steps of 10 (not below 10) until they fit
     * in maxSizeKb kilobytes.
     */
    public static byte[] compressBitmap(Bitmap bitmap, int maxSizeKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // size / 1024 is integer division. With maxSizeKb 200, a 205,000-byte result counts as 200
        // KB and stops the loop. Once quality reaches 10 the loop ends even if the result is still
        // too big, so the bytes can exceed maxSizeKb.
        while (out.size() / 1024 > maxSizeKb && quality > 10) {
            // reset drops the previous attempt, so the stream holds only the latest encoding.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
