/*
 * Clears the controller's downloading flag when the service reports a stopped download, reaching
 * the controller through its owning connection.
 */
package com.quataro.youdaqishi.app.utils.update;

class DownloadCallback implements DownloadService.DownloadListener {

        DownloadCallback(DownloadServiceConnection owner) {
            this.owner = owner;
        }

        final DownloadServiceConnection owner;

        @Override
        public void onDownloadStopped() {
            owner.controller.downloading = false;
        }

    }
