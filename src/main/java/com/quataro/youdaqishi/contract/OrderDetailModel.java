package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IModel;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderTimeLineBean;

import io.reactivex.Observable;

import java.util.List;

public interface OrderDetailModel extends IModel {

    Observable<BaseResponse<OrderItemBean>> getOrderItem(String id);

    Observable<BaseResponse<List<OrderTimeLineBean>>> getOrderTimeLine(String id);

    /**
     * A status change sends the order id with the longitude and latitude, all as Strings.
     */
    Observable<BaseResponse> onChangeOrderStatus(String id, String lng, String lat);
}
