/*
 * Turns a tap on a row of OrderHomeFragment's list into an action. Rows of view type 101 hold a
 * MultiApplyStatusBean and lead to the rider application screen, the training screen or a toast,
 * depending on the signed-in user's datum status and training flag. Rows of view type 102 hold an
 * OrderItemBean and open one of three order screens, chosen by transporter status, through ARouter
 * paths with the order id and serial number in a Bundle.
 */
package com.quataro.youdaqishi.mvp.ui.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.data.multi.home.MultiApplyStatusBean;
import com.quataro.youdaqishi.app.utils.ToastUtils;

/**
 * @Description 订单大厅中我的界面中操作订单条目点击
 */

class OrderHomeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final OrderHomeFragment fragment;

    OrderHomeItemClickListener(OrderHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps at or beyond the size of fragment.orders are dropped. The row object itself is then
        // read from the fragment's adapter data at the same position.
        if (position >= fragment.orders.size()) {
            return;
        }
        int itemType = adapter.getItemViewType(position);
        Object object = fragment.adapter.getData().get(position);
        switch (itemType) {
            case 101:
                // The cast relies on the view type matching the data class: type 101 rows must
                // hold a MultiApplyStatusBean.
                MultiApplyStatusBean tipsBean = (MultiApplyStatusBean) object;
                UserInfoBean userInfo = YoudaApplication.getUserInfo();
                // Without cached user info, neither branch can check datum status or training, so
                // the tap is ignored.
                if (userInfo == null) {
                    return;
                }
                // iID 0 opens the application screen with no further checks; iID 1 inspects the
                // user's datum status and training flag.
                if (tipsBean.getiID() == 0) {
                    //申请跑腿
                    Postcard postcard = ARouter.getInstance()
                            .build("/app/squrabapplyriderarouter/applyrider");
                    postcard.navigation();
                } else if (tipsBean.getiID() == 1) {
                    //完成培训
                    if (TextUtils.isEmpty(userInfo.getDatum_status())) {
                        ToastUtils.showToast("请先通过资料审核");
                    } else if ("-1".equals(userInfo.getDatum_status())) {
                        ToastUtils.showToast("请先通过资料审核");
                    } else if ("1".equals(userInfo.getDatum_status()) && userInfo.getIs_train() != 1) {
                        //跳转到培训页面
                        Postcard postcard = ARouter.getInstance()
                                .build("/app/squrabapplyriderarouter/ridertrain");
                        postcard.navigation();
                    } else if ("0".equals(userInfo.getDatum_status())) {
                        ToastUtils.showToast("请先通过资料审核");
                    }
                }
                break;
            case 102:
                //订单列表条目
                OrderItemBean orderItemBean = (OrderItemBean) object;
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderItemBean.getId());
                bundle.putString("order_sn", orderItemBean.getOrder_sn());
                // Status 1 to 4 share the processing screen, -1 opens the close screen and 5 the
                // over screen; any other status, such as 0 or 6, leaves the tap without effect.
                switch (orderItemBean.getTransporter_status().getStatus()) {
                    default:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        Postcard processing = ARouter.getInstance()
                                .build("/app/squraborderarouter/orderprocessing");
                        processing.with(bundle);
                        processing.navigation();
                        break;
                    case -1:
                        //close
                        Postcard close = ARouter.getInstance()
                                .build("/app/squraborderarouter/orderclose");
                        close.with(bundle);
                        close.navigation();
                        break;
                    case 5:
                        //over
                        Postcard over = ARouter.getInstance()
                                .build("/app/squraborderarouter/orderover");
                        over.with(bundle);
                        over.navigation();
                        break;
                }
                break;
        }
    }
}
