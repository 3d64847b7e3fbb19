/*
 * Declares the order list's data source. Orders are fetched with an open string map of request
 * parameters, and user info is fetched with no arguments; each comes back as an Observable of
 * BaseResponse. filterOrders instead works synchronously on a list that is already loaded.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.youdaqishi.app.base.BaseSupportFragment;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrderListModel extends IModel {

    Observable<BaseResponse<OrderBean>> getOrders(Map<String, String> params);

    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    List<OrderItemBean> filterOrders(List<OrderItemBean> list,
                                     IView iView, BaseSupportFragment mCtx);
}
