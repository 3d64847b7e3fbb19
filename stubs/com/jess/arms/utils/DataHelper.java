// Stand-in for MVPArms (not served): DataHelper.
package com.jess.arms.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class DataHelper {

    private DataHelper() {
    }

    /**
     * The app's cache folder: the external one when storage is mounted, else the internal one.
     */
    public static File getCacheFile(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
