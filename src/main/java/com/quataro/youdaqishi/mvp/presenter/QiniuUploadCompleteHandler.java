/*
 * Turns the Qiniu SDK's upload callback into an EventBus event. A JSON reply holding both "hash"
 * and "key" posts a success event with the stored key and the upload thread's position. Any other
 * reply posts a failure event carrying the raw JSON text. The SDK status is only logged and never
 * chooses the outcome.
 */
package com.quataro.youdaqishi.mvp.presenter;

import android.content.Intent;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.quataro.youdaqishi.app.data.api.EventAction;
import com.quataro.youdaqishi.app.utils.DialogUtils;

import timber.log.Timber;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

class QiniuUploadCompleteHandler implements UpCompletionHandler {

    final QiniuUploadThread uploadThread;

    QiniuUploadCompleteHandler(QiniuUploadThread uploadThread) {
        this.uploadThread = uploadThread;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject json) {
        try {
            if (info.isOK()) {
                Timber.d("qiniuyun : Upload Success");
            } else {
                Timber.d("qiniuyun : Upload Fail");
            }
            Timber.d("qiniuyun : " + key + ",\r\n " + info + ",\r\n " + json);
            Intent intent = new Intent();
            // Success is judged by the reply body alone, so a reply whose info.isOK() is true but
            // lacks either field still posts a failure.
            if (!json.has("hash") || !json.has("key")) {
                intent.putExtra("imgisfail", json.toString());
                EventBus.getDefault().post(new EventAction(intent, "KEY_Qiniu_SUBMIT_FAIL"));
            } else {
                String qiniuyunkey = json.getString("key");
                intent.putExtra("key_postion", uploadThread.position);
                intent.putExtra("key_qiniuyun_img_key", qiniuyunkey);
                EventBus.getDefault().post(new EventAction(intent, "KEY_Qiniu_SUBMIT_SUCCESS"));
            }
        } catch (Exception e) {
            DialogUtils.dismissLoading();
            Intent intent = new Intent();
            intent.putExtra("imgisfail", "");
            EventBus.getDefault().post(new EventAction(intent, "KEY_Qiniu_SUBMIT_FAIL"));
            e.printStackTrace();
        }
    }
}
