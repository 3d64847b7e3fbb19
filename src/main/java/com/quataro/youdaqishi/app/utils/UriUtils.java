/*
 * getRealPath decides by the Uri's scheme. Anything it cannot resolve falls back to
 * uri.toString(), so only a null uri gives null.
 */
package com.quataro.youdaqishi.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked or captured image Uri into something an image loader can open.
 */
public class UriUtils {

    /**
     * A file Uri gives its path; a content Uri the file path the media store records for it.
     * When the provider has no such path, the Uri's own text is returned, which loaders open
     * through the content resolver.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            // Asks only for the DATA column. try-with-resources closes the cursor, and the
            // provider may return null instead of one.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // getColumnIndex gives -1 when the provider lacks the column, and the stored
                    // path may itself be null. Either case falls through to the Uri text.
                    if (index >= 0 && cursor.getString(index) != null) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uri.toString();
    }
}
