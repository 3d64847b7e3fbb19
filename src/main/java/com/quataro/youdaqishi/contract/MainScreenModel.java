/*
 * Declares the main screen's data: the drawer menu entries, the current user's info, and the
 * details of one order. Only the user and order calls are wrapped in BaseResponse.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IModel;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.data.entity.main.DrawerLayoutListBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;

import io.reactivex.Observable;

import java.util.List;

public interface MainScreenModel extends IModel {

    /**
     * The drawer menu comes back synchronously as a list; the other calls are Observables.
     */
    List<DrawerLayoutListBean> getDrawerMenu();

    /**
     * The payload is a UserInfoBean inside the usual BaseResponse.
     */
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    /**
     * The order id is passed as a String.
     */
    Observable<BaseResponse<OrderItemBean>> getOrderDetail(String orderID);
}
