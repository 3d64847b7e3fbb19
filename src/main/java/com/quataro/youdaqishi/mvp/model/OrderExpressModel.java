/*
 * Supplies the order detail screen with one order, its timeline and a status change, each passed
 * straight to OrderService as a Retrofit Observable. getOrderItem calls the same orderDetails
 * endpoint as MainModel.getOrderDetail.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.youdaqishi.app.data.api.service.OrderService;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderTimeLineBean;
import com.quataro.youdaqishi.contract.OrderDetailModel;

import io.reactivex.Observable;

import java.util.List;

public class OrderExpressModel extends BaseModel implements OrderDetailModel {
    com.google.gson.Gson gson;
    Application application;

    public OrderExpressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * getOrderItem and getOrderTimeLine are separate requests, and subscribing to one does not
     * start the other.
     */
    @Override
    public Observable<BaseResponse<OrderItemBean>> getOrderItem(String id) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .orderDetails(id);
    }

    @Override
    public Observable<BaseResponse<List<OrderTimeLineBean>>> getOrderTimeLine(String orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .getOrderTimeLine(orderId);
    }

    /**
     * Arguments reach onChangeOrderStatusSlide in this order: id, lng, lat. All three are
     * Strings, so swapped arguments still compile.
     */
    @Override
    public Observable<BaseResponse> onChangeOrderStatus(String id, String lng, String lat) {
        // The service method used is the slide variant; this model calls no other status-change
        // endpoint.
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .onChangeOrderStatusSlide(id,lng,lat);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
