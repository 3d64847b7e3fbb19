/*
 * UpdateManager calls onLatestVersion after every check and onStartSilentDownload before a silent
 * download. It calls onDownloadFinished on failure or cancel, and onUpdateDismissed once the
 * installer has been launched.
 */
package com.quataro.youdaqishi.app.utils.update.listener;

import android.support.annotation.NonNull;

import com.quataro.youdaqishi.app.utils.update.UpdateManager;

/**
 * Reports each step of an update check to the screen that started it.
 */
public interface UpdateCallbackListener {

    void onStartSilentDownload(@NonNull UpdateManager updateManager);

    void onLatestVersion(boolean isSilentUpdate, boolean hasNewVersion, String downloadUrl, boolean isForceUpdate);

    void onDownloadFinished(boolean isSilentUpdate, boolean hasNewVersion, boolean isForceUpdate, String msg, int retCode, boolean canceled);

    void onUpdateDismissed();
}
