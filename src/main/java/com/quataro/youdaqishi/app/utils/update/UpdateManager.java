/*
 * checkUpdate stores the info, compares the parsed server version code with the installed one, and
 * reports the result. When the server version is newer, it starts DownloadController. The
 * controller later calls onDownloaded, onDownloadFailed or onDownloadCancelled, all of which read
 * the stored info, so checkUpdate must run first. onDownloaded checks the MD5 when one is given
 * and opens the installer through a FileProvider URI. Every context comes from ActivityTracker, so
 * init must have been called beforehand.
 */
package com.quataro.youdaqishi.app.utils.update;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.quataro.youdaqishi.app.utils.update.listener.UpdateCallbackListener;

import java.io.File;
import java.io.IOException;

/**
 * Compares the server's latest version with the installed one, downloads a newer APK through
 * DownloadService and hands it to the package installer, reporting each step to its callback.
 */
public class UpdateManager {

    private final UpdateCallbackListener callback;
    private final boolean silent;
    /**
     * There is one controller per manager, so a second checkUpdate while a download is running
     * does not start another.
     */
    private final DownloadController controller = new DownloadController(this);
    /**
     * Set by checkUpdate and read by the download callbacks, which expect it to be non-null.
     */
    private UpdateInfo info;

    private UpdateManager(UpdateManagerBuilder builder) {
        this.callback = builder.callback;
        this.silent = builder.silent;
    }

    /**
     * Called once from Application.onCreate, so that the tracker knows the app's context and live
     * activities.
     */
    public static void init(Application application) {
        ActivityTracker.getInstance().register(application);
    }

    /**
     * @param isManual whether the user asked for the check; the splash screen checks by itself
     *                 (false), and both kinds go through the same steps.
     */
    public void checkUpdate(@NonNull UpdateInfo info, boolean isManual) {
        this.info = info;
        Context context = ActivityTracker.getInstance().getContext();
        // Example: a server code of "12" against an installed 11 counts as newer. An unparsable
        // code becomes 0, which is never newer than any positive installed code.
        boolean hasNewVersion = parseCode(info.getVersionCode()) > UpdateUtils.getVersionCode(context);
        // Sent before the early return, so the callback hears about every check, whether or not a
        // newer version exists.
        callback.onLatestVersion(silent, hasNewVersion, info.getDownLoadsUrl(), info.isForceUpdate());
        if (!hasNewVersion) {
            return;
        }
        // In silent mode the callback is told first and receives this manager. The download itself
        // starts the same way in both modes.
        if (silent) {
            callback.onStartSilentDownload(this);
        }
        controller.start(context, info.getDownLoadsUrl(), TextUtils.isEmpty(info.getApkName()) ? "update.apk" : info.getApkName());
    }

    /**
     * Any RuntimeException yields 0. That covers a null code (from trim) and a non-numeric string
     * such as "1.2".
     */
    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The file is checked against the md5 when the version gives one, then installed.
     */
    void onDownloaded(File apk) {
        try {
            // Skipped when no MD5 is given. The comparison ignores case, so an upper-case hex
            // value matches the lower-case output of UpdateUtils.md5.
            if (!TextUtils.isEmpty(info.getMd5()) && !info.getMd5().equalsIgnoreCase(UpdateUtils.md5(apk))) {
                onDownloadFailed("文件校验失败");
                return;
            }
        } catch (IOException e) {
            onDownloadFailed(e.getMessage());
            return;
        }
        Context context = ActivityTracker.getInstance().getContext();
        // The authority is the package name plus .fileprovider, and it must match a provider the
        // app declares. The content URI lets the installer read a file from this app's cache.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
        callback.onUpdateDismissed();
    }

    void onDownloadFailed(String msg) {
        // Failures are reported with fixed values: hasNewVersion false, retCode -1 and canceled
        // false.
        callback.onDownloadFinished(silent, false, info.isForceUpdate(), msg, -1, false);
    }

    void onDownloadCancelled() {
        // A cancel is reported with hasNewVersion true, an empty message, retCode 0 and canceled
        // true.
        callback.onDownloadFinished(silent, true, info.isForceUpdate(), "", 0, true);
    }

    /**
     * silent defaults to false. build does not require a callback, but checkUpdate calls it on
     * every check.
     */
    public static class UpdateManagerBuilder {
        private UpdateCallbackListener callback;
        private boolean silent;

        public UpdateManagerBuilder setCallback(UpdateCallbackListener callback) {
            this.callback = callback;
            return this;
        }

        public UpdateManagerBuilder setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
