/*
 * Gives the main screen its drawer menu, the current user's info and a single order's details. The
 * last two are Retrofit Observables from the repository manager, while the menu is built locally.
 * Gson and the Application are set after construction and cleared in onDestroy.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.youdaqishi.app.data.api.service.OrderService;
import com.quataro.youdaqishi.app.data.api.service.UserService;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.data.entity.main.DrawerLayoutListBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.contract.MainScreenModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MainModel extends BaseModel implements MainScreenModel {
    com.google.gson.Gson gson;
    Application application;

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Ids are 101, 102, 104, 105 and 106, with no 103, so code matching a clicked entry must use
     * these ids rather than list positions. Every entry has an empty third argument and true as
     * the fourth.
     */
    @Override
    public List<DrawerLayoutListBean> getDrawerMenu() {
        List<DrawerLayoutListBean> items = new ArrayList<>();
        items.add(new DrawerLayoutListBean(101,"我的订单","",true));
        items.add(new DrawerLayoutListBean(102,"订单统计","",true));
        items.add(new DrawerLayoutListBean(104,"联系客服","",true));
        items.add(new DrawerLayoutListBean(105,"异常检测","",true));
        items.add(new DrawerLayoutListBean(106,"设置","",true));
        return items;
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserInfo();
    }

    @Override
    public Observable<BaseResponse<OrderItemBean>> getOrderDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .orderDetails(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
