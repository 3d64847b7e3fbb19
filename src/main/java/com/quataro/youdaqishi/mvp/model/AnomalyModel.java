/*
 * Supplies the anomaly-check screen with a fixed menu of section titles and check rows, and
 * fetches the current user's info through the repository's UserService. Gson and the Application
 * are set after construction by AnomalyModelFactory and cleared in onDestroy.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.youdaqishi.app.data.api.service.UserService;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.data.multi.anomaly.AnomalyContentBean;
import com.quataro.youdaqishi.app.data.multi.anomaly.AnomalyTitleBean;
import com.quataro.youdaqishi.contract.UserInfoModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AnomalyModel extends BaseModel implements UserInfoModel {
    com.google.gson.Gson gson;
    Application application;

    public AnomalyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Builds a new list on each call. It holds two title rows (ids 0 and 3), each followed by its
     * check rows, with ids running 0 to 9 in display order. So rows 1 and 2 fall under the first
     * title, and rows 4 to 9 under the second.
     */
    @Override
    public List<com.chad.library.adapter.base.entity.MultiItemEntity> getMenuItems(){
        List<com.chad.library.adapter.base.entity.MultiItemEntity>items = new ArrayList<>();
        items.add(new AnomalyTitleBean(0, "基本信息"));
        items.add(new AnomalyContentBean(1,"身份证","检测身份证验证情况"));
        items.add(new AnomalyContentBean(2,"培训","检测培训情况"));
        items.add(new AnomalyTitleBean(3, "本机状态"));
        items.add(new AnomalyContentBean(4,"网络","检测网络运行情况"));
        items.add(new AnomalyContentBean(5,"通知","检测通知设置情况"));
        items.add(new AnomalyContentBean(6,"GPS定位","检测GPS定位及设置情况"));
        items.add(new AnomalyContentBean(7,"本机时间","检测与系统时间是否一致"));
        items.add(new AnomalyContentBean(8,"音量","检测音量大小"));
        items.add(new AnomalyContentBean(9,"震动","检测震动是否开启"));
        return items;
    }

    /**
     * Returns the Retrofit Observable as is, so the request is made only when a caller subscribes.
     */
    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both references means the model keeps no Application after its owner is
        // destroyed.
        this.gson = null;
        this.application = null;
    }
}
