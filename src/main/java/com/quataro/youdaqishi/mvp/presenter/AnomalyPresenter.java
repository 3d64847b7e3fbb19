/*
 * Runs the fault-check screen. The presenter fills a multi-type adapter from the model's menu
 * items, and it loads user info through the model with a subscriber that gets this presenter. When
 * a fault row's values change, it updates that row. initAdapter must run before updateAnomalyItem,
 * because the update reads anomalyList and adapter, and only initAdapter sets them. loadUserInfo
 * records its request time, which getStartTime exposes.
 */
package com.quataro.youdaqishi.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quataro.youdaqishi.app.data.multi.anomaly.AnomalyContentBean;
import com.quataro.youdaqishi.app.utils.RxUtils;
import com.quataro.youdaqishi.contract.UserInfoModel;
import com.quataro.youdaqishi.contract.UserInfoView;
import com.quataro.youdaqishi.mvp.ui.multiadapter.MultiAnomalyAdapter;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 故障check
 */
public class AnomalyPresenter extends BasePresenter<UserInfoModel, UserInfoView> {

    /**
     * Handed to the user-info subscriber in loadUserInfo.
     */
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    AppManager appManager;

    private MultiAnomalyAdapter adapter;
    private List<com.chad.library.adapter.base.entity.MultiItemEntity> anomalyList;
    private long startTime;

    public AnomalyPresenter(UserInfoModel model, UserInfoView rootView) {
        super(model, rootView);
        // Registers the backend base URL with RetrofitUrlManager under the "app_url" domain name
        // each time a presenter is built.
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://backend.example/api/");
    }

    public void initAdapter() {
        anomalyList = mModel.getMenuItems();
        // The adapter is built only on the first call. Later calls reuse it and attach it to the
        // view again.
        if (null == adapter) {
            adapter = new MultiAnomalyAdapter(anomalyList);
        }
        mRootView.setAdapter(adapter);
        // Runs after setAdapter, and on every call, so the adapter always holds the view's current
        // item listener.
        adapter.setInvalidPermissionsListener(mRootView.getAnomalyItem());
    }

    public long getStartTime() {
        return startTime;
    }

    public void loadUserInfo() {
        // Recorded before the request is subscribed, so getStartTime shows when the latest load
        // began. Each call overwrites the previous time.
        startTime = System.currentTimeMillis();
        mModel.getUserInfo().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new AnomalyUserInfoSubscriber(this, errorHandler));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

    public void updateAnomalyItem(int position, int status, String content, String todo) {
        // Positions 0 and 3 are never updated. Any other position is used as the list index and
        // must point at an AnomalyContentBean, or the cast throws.
        if (position != 0 && position != 3) {
            // For example, position 2 updates the bean at index 2, and notifyItemChanged(2)
            // redraws only that row.
            AnomalyContentBean bean = (AnomalyContentBean) anomalyList.get(position);
            bean.setStatus(status);
            bean.setContent(content);
            bean.setTodo(todo);
            adapter.notifyItemChanged(position);
        }
    }

}
