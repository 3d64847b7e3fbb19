/*
 * Connects to the download service and wires it to a controller. When the binder arrives, the
 * service is given the controller's service callback and a new download listener that can reach
 * the controller back through this connection.
 */
package com.quataro.youdaqishi.app.utils.update;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class DownloadServiceConnection implements ServiceConnection {

        DownloadServiceConnection(DownloadController controller) {
            this.controller = controller;
        }

        final DownloadController controller;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadService downloadService = ((DownloadService.DownloadBinder) service).getService();
            // The controller's callback is created on first connection only and reused on any
            // reconnect.
            if (controller.serviceCallback == null) {
                controller.serviceCallback = controller.new ServiceCallback();
            }
            downloadService.setServiceCallback(controller.serviceCallback);
            downloadService.setDownloadListener(new DownloadCallback(this));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

    }
