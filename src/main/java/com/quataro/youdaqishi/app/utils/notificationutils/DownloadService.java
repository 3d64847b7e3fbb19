/*
 * A bound-only stub Service; onBind returns null, so no client can bind to it.
 */
package com.quataro.youdaqishi.app.utils.notificationutils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class DownloadService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
