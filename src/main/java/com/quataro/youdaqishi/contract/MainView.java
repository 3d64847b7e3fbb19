/*
 * Declares what the main screen offers its presenter. It has callbacks for user info with a check
 * status, for an order with an assigned flag and for the drawer menu, plus queries for the host
 * activity and the login state, and a request to refresh orders.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IView;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.data.entity.main.DrawerLayoutListBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;

import java.util.List;

public interface MainView extends IView {

    void showUserInfo(BaseResponse<UserInfoBean> baseResponse, int checkStatus);

    void showOrder(BaseResponse<OrderItemBean> baseResponse, boolean isAssigned);

    void showDrawerMenu(List<DrawerLayoutListBean> menuList);

    BaseSupportActivity getContext();

    void refreshOrder();

    boolean isLoggedIn();
}
