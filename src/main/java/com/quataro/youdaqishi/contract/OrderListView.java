/*
 * Declares an order list screen's callbacks. Orders arrive with the page they were requested for
 * and user info arrives with an error code. The view also reports its host fragment and a parent
 * IView.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IView;
import com.quataro.youdaqishi.app.base.BaseSupportFragment;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderBean;

public interface OrderListView extends IView {

    void setOrderType(int type);

    void showOrders(BaseResponse<OrderBean> baseResponse, int page);

    BaseSupportFragment getHostFragment();

    void showUserInfo(BaseResponse<UserInfoBean> baseResponse, int errorCode);

    IView getParentView();
}
