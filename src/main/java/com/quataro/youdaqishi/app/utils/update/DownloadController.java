/*
 * Starts a download by binding DownloadService with the URL and APK name as intent extras, then
 * turns the service's outcome into calls on UpdateManager. The downloading flag turns later start
 * calls into no-ops. The context and connection are kept so that the finish and failure paths can
 * unbind later.
 */
package com.quataro.youdaqishi.app.utils.update;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Binds DownloadService for one download at a time and passes its outcome to the manager.
 */
class DownloadController {

    private final UpdateManager manager;
    private DownloadServiceConnection connection;
    private Context context;
    /**
     * Set by start before binding. Once it is true, any later start call returns at once.
     */
    boolean downloading;
    ServiceCallback serviceCallback;

    DownloadController(UpdateManager manager) {
        this.manager = manager;
    }

    void start(Context context, String url, String apkName) {
        if (downloading) {
            return;
        }
        downloading = true;
        this.context = context;
        // The connection gets this controller, and the service is bound through it.
        connection = new DownloadServiceConnection(this);
        Intent intent = new Intent(context, DownloadService.class)
                .putExtra(DownloadService.EXTRA_URL, url)
                .putExtra(DownloadService.EXTRA_NAME, apkName);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * The null check makes a second unbind a no-op, because the first one clears connection.
     */
    private void unbind() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
    }

    /**
     * Runs on the main thread.
     */
    class ServiceCallback {

        void onFinished(File apk) {
            // By the time this runs, DownloadService.finish has already set done. So the onDestroy
            // that this unbind can trigger skips its cancel branch.
            unbind();
            manager.onDownloaded(apk);
        }

        void onFailed(String msg) {
            unbind();
            manager.onDownloadFailed(msg);
        }

        /**
         * Reached from DownloadService.onDestroy, so the service is already being torn down when
         * this runs.
         */
        void onCancelled() {
            manager.onDownloadCancelled();
        }
    }
}
