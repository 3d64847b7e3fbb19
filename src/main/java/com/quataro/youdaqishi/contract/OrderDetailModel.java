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
     * A status change needs both id and orderNo; status is passed as a String.
     */
    Observable<BaseResponse> onChangeOrderStatus(String id, String orderNo, String status);
}
