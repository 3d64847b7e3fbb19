/*
 * Handles the details tap in the order alert: it either tells an OrderExpressActivity that is
 * already open which order to show, through an EventBus event, or routes to the order-processing
 * screen through ARouter, and then closes the alert.
 */
package com.quataro.youdaqishi.app.utils.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.data.api.EventAction;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderExpressActivity;

import org.simple.eventbus.EventBus;

final class OrderDetailClickListener implements View.OnClickListener {
    final Activity activity;
    final OrderItemBean orderItem;

    OrderDetailClickListener(Activity activity, OrderItemBean orderItem) {
        this.activity = activity;
        this.orderItem = orderItem;
    }

    @Override
    public void onClick(View v) {
        // Only the order_detail_text view triggers the action; any other view sharing this
        // listener is ignored.
        if (v.getId() == R.id.order_detail_text) {
            //查看详情点击事件
            if (CommonUtils.isDoubleClick()) {
                return;
            }
            // When the host is already OrderExpressActivity, the order id goes out as an
            // EventAction keyed KEY_Force_Order_id instead of a new screen being opened.
            if (activity != null && activity instanceof OrderExpressActivity) {
                Intent intent = new Intent();
                intent.putExtra("order_id", orderItem.getId());
                EventBus.getDefault().post(new EventAction(intent, "KEY_Force_Order_id"));
            } else {
                // The route bundle carries both order_id and order_sn, while the event branch
                // sends only the id.
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderItem.getId());
                bundle.putString("order_sn",orderItem.getOrder_sn());
                ARouter.getInstance().build("/app/squraborderarouter/orderprocessing").with(bundle).navigation();
            }
            // Runs after either branch, so the sound, timer, notifications and dialog are all
            // cleared once navigation is requested.
            OrderAlertDialog.dismissOrderDialog();
        }
    }
}
