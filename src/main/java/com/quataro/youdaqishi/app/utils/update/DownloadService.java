/*
 * Downloads one APK per bind. onBind builds the target file and the OkHttp call from the intent
 * extras, then starts a worker thread that streams the body to disk and updates a progress
 * notification. Outcomes are posted to the main thread through finish, which marks the download
 * done, tells the DownloadListener and then runs the ServiceCallback. If the service is destroyed
 * before that, onDestroy cancels the call and reports a cancellation instead. Both the callback
 * and the listener must be set before the download ends, because finish and onDestroy call them
 * without a null check.
 */
package com.quataro.youdaqishi.app.utils.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.quataro.youdaqishi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Bound service that downloads the APK named by its intent into the app's cache, with a progress
 * notification while it runs.
 */
public class DownloadService extends Service {

    static final String EXTRA_URL = "download_url";
    static final String EXTRA_NAME = "apk_name";
    private static final int NOTIFICATION_ID = 2;
    private static final String CHANNEL_ID = "channel_download";

    /**
     * Bound to the main looper. finish posts here, so done and both callbacks are only touched on
     * the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private DownloadController.ServiceCallback serviceCallback;
    private DownloadListener downloadListener;
    /**
     * Created in onBind. onDestroy cancels it, and download checks isCanceled to tell a cancel
     * from a real failure.
     */
    private Call call;
    /**
     * Written only inside finish's posted runnable. onDestroy reads it to tell whether the
     * download ended on its own.
     */
    private boolean done;

    interface DownloadListener {
        void onDownloadStopped();
    }

    class DownloadBinder extends Binder {
        DownloadService getService() {
            return DownloadService.this;
        }
    }

    void setServiceCallback(DownloadController.ServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Falls back to the internal cache when getExternalCacheDir returns null. The file name
        // comes from EXTRA_NAME, which UpdateManager sets to update.apk when the version gives no
        // name.
        File apk = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), intent.getStringExtra(EXTRA_NAME));
        call = new OkHttpClient().newCall(new Request.Builder().url(intent.getStringExtra(EXTRA_URL)).build());
        // call.execute blocks, so it runs on its own thread, and onBind returns the binder at
        // once.
        new Thread(() -> download(apk)).start();
        return new DownloadBinder();
    }

    private void download(File apk) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating the channel again with the same
        // id does not make a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_app_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在下载新版本")
                .setOngoing(true);
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body is turned into an IOException, so it takes the
            // same failure path as a network error.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // This is -1 when the length is unknown. The progress bar is then never shown.
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                long read = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    // Example: with total 2,000,000 and read 500,000, the progress is
                    // 500,000*100/2,000,000 = 25. The product is computed as a long, so large
                    // files do not overflow it.
                    if (total > 0) {
                        manager.notify(NOTIFICATION_ID, notification.setProgress(100, (int) (read * 100 / total), false).build());
                    }
                }
            }
            finish(() -> serviceCallback.onFinished(apk));
        } catch (IOException e) {
            // A cancel makes execute or read throw. This check stops that from being reported as a
            // failure.
            if (!call.isCanceled()) {
                finish(() -> serviceCallback.onFailed(e.getMessage()));
            }
        } finally {
            // Runs on every path, including cancel, so the ongoing notification is always removed
            // when the worker ends.
            manager.cancel(NOTIFICATION_ID);
        }
    }

    private void finish(Runnable outcome) {
        main.post(() -> {
            // done is set before the outcome runs. The unbind inside the outcome may destroy the
            // service, and onDestroy must already see done as true.
            done = true;
            downloadListener.onDownloadStopped();
            outcome.run();
        });
    }

    /**
     * Unbound before the download ended: the download is cancelled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!done) {
            // Cancelling makes the worker's execute or read throw. Its catch sees isCanceled and
            // stays silent, so onCancelled below is the only report.
            call.cancel();
            downloadListener.onDownloadStopped();
            serviceCallback.onCancelled();
        }
    }
}
