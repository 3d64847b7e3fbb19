/*
 * Uploads one image's bytes to Qiniu on its own thread, using the presenter's shared
 * configuration. It generates a new object name and passes fileKey in the upload token position of
 * UploadManager.put. The completion handler gets this thread so it can report which position
 * finished.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.qiniu.android.storage.UploadManager;
import com.quataro.youdaqishi.app.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

final class QiniuUploadThread extends Thread {

    final byte[] imageData;
    final String fileKey;
    final int position;

    private UploadManager uploadManager;
    private SimpleDateFormat dateFormat;

    QiniuUploadThread(byte[] imageData, String fileKey, int position) {
        this.imageData = imageData;
        this.fileKey = fileKey;
        this.position = position;
    }

    @Override
    public void run() {
        if (uploadManager == null) {
            uploadManager = new UploadManager(ApplyRiderPresenter.configuration);
        }
        dateFormat = new SimpleDateFormat("yyMMddHHmmss");
        //生成文件名字
        String fileName = CommonUtils.randomString(3) + dateFormat.format(new Date());
        // The object name is "id_card/" plus the MD5 of three random characters and a yyMMddHHmmss
        // stamp, plus ".jpg". Uploads made within the same second are therefore told apart only by
        // the random prefix.
        fileName = "id_card/" + CommonUtils.md5(fileName) + ".jpg";
        uploadManager.put(imageData, fileName, fileKey, new QiniuUploadCompleteHandler(this), null);
    }
}
