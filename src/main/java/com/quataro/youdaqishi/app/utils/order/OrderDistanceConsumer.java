/*
 * Per-tick callback for the order alert's timer: it re-reads the first distance from the same
 * OrderItemBean and, once one exists, shows it in metres or kilometres, hides the progress bar and
 * disposes OrderAlertDialog's static timer. The tick value itself is not used.
 */
package com.quataro.youdaqishi.app.utils.order;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.utils.DecimalFormatUtils;

import io.reactivex.functions.Consumer;

final class OrderDistanceConsumer implements Consumer<Long> {

    final OrderItemBean bean;
    final TextView distanceView;
    final ProgressBar progressBar;

    OrderDistanceConsumer(OrderItemBean bean, TextView distanceView, ProgressBar progressBar) {
        this.bean = bean;
        this.distanceView = distanceView;
        this.progressBar = progressBar;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // The bean is the same object the dialog was built from, so a distances list set on it
        // after the dialog opened shows up here.
        if (bean.getDistances() != null) {
            float distance = bean.getDistances().get(0);
            // Same formatting as in showOrderDialog: 2300 goes through DecimalFormatUtils.divide
            // to two places with a kilometre suffix, and 640.9 shows as 640 metres.
            if (distance > 1000) {
                distanceView.setText(DecimalFormatUtils.divide(distance,
                        1000d, 2) + "公里");
            } else {
                int distanceNoDecimal = (int) distance;
                distanceView.setText(distanceNoDecimal + "米");
            }
            distanceView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // Stopping after the first success keeps later ticks from rewriting the text.
            if (OrderAlertDialog.timerDisposable != null && !OrderAlertDialog.timerDisposable.isDisposed()) {
                OrderAlertDialog.timerDisposable.dispose();
            }
        } else {
            // The distance is still unknown, so the spinner stays and the next tick tries again.
            distanceView.setText("");
            distanceView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
