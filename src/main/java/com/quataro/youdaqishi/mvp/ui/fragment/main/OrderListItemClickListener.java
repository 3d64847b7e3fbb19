/*
 * Opens the screen for a tapped order in OrderListFragment's list. The row's OrderItemBean
 * supplies an id and a serial number, which go into a Bundle, and its transporter status picks one
 * of three ARouter paths.
 */
package com.quataro.youdaqishi.mvp.ui.fragment.main;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;

/**
 * @Description 订单列表中的订单item点击处理
 */

class OrderListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final OrderListFragment fragment;

    OrderListItemClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions at or past orderList.size() are ignored; the same index then reads the row
        // from the adapter's data.
        if (position >= fragment.orderList.size()) {
            return;
        }
        int itemType = adapter.getItemViewType(position);
        Object object = fragment.orderAdapter.getData().get(position);
        // Only view type 102 rows react; rows of any other type leave the switch without action.
        switch (itemType) {
            case 102:
                //订单列表条目
                OrderItemBean orderItemBean = (OrderItemBean) object;
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderItemBean.getId());
                bundle.putString("order_sn", orderItemBean.getOrder_sn());
                // Status 1, 2, 3 or 4 opens the processing screen, -1 the close screen and 5 the
                // over screen. For example, status 3 goes to orderprocessing, while 0 or 6 opens
                // nothing.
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
