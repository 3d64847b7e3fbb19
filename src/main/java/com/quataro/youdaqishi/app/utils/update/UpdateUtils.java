/*
 * Reads the installed version from PackageManager, giving a null name or a code of 0 when the
 * package can't be found. Also hashes files with MD5 for the download check.
 */
package com.quataro.youdaqishi.app.utils.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Version and file helpers for the update flow.
 */
public class UpdateUtils {

    /**
     * The installed version name, or null when the package can't be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? null : info.versionName;
    }

    static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // This returns 0 when the package can't be read. Any parsed server code above 0 then
        // counts as newer.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 32 lower-case hex digits of the file's MD5.
     */
    static String md5(File file) throws IOException {
        // Reads in 8 KB blocks, so a large APK is never held in memory at once. The stream closes
        // on every path.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps leading zeros, so the byte 0x0a becomes "0a" and 16 digest bytes
                // always give 32 characters. A negative byte is printed as its unsigned value, so
                // -1 becomes "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Wrapped so callers handle a single exception type. UpdateManager treats it as a
            // download failure.
            throw new IOException(e);
        }
    }
}
