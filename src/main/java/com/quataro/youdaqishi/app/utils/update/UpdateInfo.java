/*
 * Describes the latest version offered by the server, as read by UpdateManager. It holds the
 * version code as text, the download URL, an optional MD5 and APK name, and the force-update flag.
 */
package com.quataro.youdaqishi.app.utils.update;

import android.support.annotation.Nullable;

/**
 * What the update flow needs to know about the latest version.
 */
public interface UpdateInfo {

    String getDownLoadsUrl();

    @Nullable
    int[] getForceUpdateVersionCodes();

    @Nullable
    String getMd5();

    CharSequence getUpdateMessage();

    String getVersionCode();

    String getVersionName();

    boolean isForceUpdate();

    @Nullable
    String getApkName();
}
