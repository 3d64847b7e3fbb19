/*
 * Runs the rider application screen. Authentication status, the upload key, the open-city list and
 * the final submission are each requested from the model. Each request goes through
 * RxUtils.applySchedulers to a subscriber that holds this presenter and the injected error
 * handler. uploadImages handles every image not yet marked successful. For each one it loads and
 * compresses the picture, then passes the bytes and the image's list index to uploadImage, which
 * starts a new upload thread.
 */
package com.quataro.youdaqishi.mvp.presenter;

import android.graphics.Bitmap;

import com.jess.arms.mvp.BasePresenter;
import com.qiniu.android.storage.Configuration;
import com.quataro.youdaqishi.app.data.api.AppConstant;
import com.quataro.youdaqishi.app.data.entity.applyrider.SubmitImageBean;
import com.quataro.youdaqishi.app.utils.ImageUtils;
import com.quataro.youdaqishi.app.utils.RxUtils;
import com.quataro.youdaqishi.contract.ApplyRiderScreenModel;
import com.quataro.youdaqishi.contract.ApplyRiderView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ApplyRiderPresenter extends BasePresenter<ApplyRiderScreenModel, ApplyRiderView> {

    /**
     * Static and built on the first uploadImages call. Later calls and other presenter instances
     * reuse the same object.
     */
    static Configuration configuration;
    RxErrorHandler rxErrorHandler;

    public ApplyRiderPresenter(ApplyRiderScreenModel model, ApplyRiderView rootView) {
        super(model, rootView);
        // Registers the backend base URL with RetrofitUrlManager under the "app_url" domain name
        // each time this presenter is created.
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://backend.example/api/");
    }

    public void checkAuthenticationStatus() {
        mModel.getAuthenticationStatus().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ApplyRiderAuthSubscriber(this, rxErrorHandler));
    }

    public void loadQiniuYunKey() {
        mModel.getQiniuYunKey(2).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new QiniuKeySubscriber(this, rxErrorHandler));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }

    public void loadOpenCityList(int cityId) {
        mModel.getOpenCityList().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ApplyRiderOpenCitySubscriber(this, rxErrorHandler));
    }

    public void submitApplication(int cityId, String idCardFacePath, String idCardBackPath, String idCardHandPath) {
        Map<String, String> map = new HashMap<>();
        // The city id is sent as its decimal string: 12 becomes "12". The three path values are
        // passed through unchanged.
        map.put("city", String.valueOf(cityId));
        map.put("id_card_face_path", idCardFacePath);
        map.put("id_card_back_path", idCardBackPath);
        map.put("id_card_hand_path", idCardHandPath);
        mModel.applyRiderResult(map).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ApplyRiderSubscriber(this, rxErrorHandler));

    }

    public void uploadImages(String qiniuKey, List<SubmitImageBean> list) {

        // Under these settings a payload above 1048576 bytes is split into 524288-byte blocks, so
        // a 1572864-byte image goes up as 3 blocks. A smaller payload goes up in one piece.
        if (configuration == null)
            configuration = new Configuration.Builder()
                    .chunkSize(512 * 1024)  //分片上传时，块大小
                    .putThreshhold(1024 * 1024)  //大于此值，则分块
                    .connectTimeout(10) //连接超时（秒）
                    .useHttps(true) //是否https上传域名
                    .responseTimeout(60) //服务器响应超时（秒）
                    .build();

        for (int i = 0; i < list.size(); i++) {
            SubmitImageBean imageBean = list.get(i);
            // Images already marked successful are skipped, so calling uploadImages again uploads
            // only the remaining ones.
            if (!imageBean.isSuccess()) {
                Bitmap bitmap = null;
                try {
                    //获取bitmap
                    if (imageBean.getImagePath() != null) {
                        bitmap = ImageUtils.getBitmap(mRootView.getHostActivity(), imageBean.getImagePath());
                    }
                    // The loop index i is the position passed on, so it matches the image's place
                    // in list.
                    uploadImage(qiniuKey, ImageUtils.compressBitmap(bitmap, AppConstant.ConfigLimit.Qiniuyun_Img_Apply_MAXsize), i);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each call starts a new thread and returns at once, so several images can upload at the same
     * time and no result comes back to the caller.
     */
    public static void uploadImage(String key, byte[] bytes, int position) {

        new QiniuUploadThread(bytes, key, position).start();

    }
}
