/*
 * Binds the order-over contact popup: for each inflated popup view it gives ll_sheet a
 * RoundedDrawable background in the activity's white colour, and wires tv_contact to an
 * OrderOverCallClickListener built from this binder and the popup.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.triangle.PopupBuilder;
import com.quataro.youdaqishi.mvp.ui.widget.triangle.RoundedDrawable;

class OrderOverContactPopupBindListener implements PopupBuilder.OnBindView {
  /**
   * Its activity field supplies the Context used to resolve the white colour.
   */
  final OrderOverActivity orderOverActivity;

  OrderOverContactPopupBindListener(OrderOverActivity orderOverActivity) {
    this.orderOverActivity = orderOverActivity;
  }

  /**
   * Runs for each bound popup view. A layout without ll_sheet or tv_contact makes findViewById
   * return null and throws here.
   */
  @Override
  public void bindView(View v, PopupBuilder popup) {
    v.findViewById(R.id.ll_sheet)
            .setBackground(new RoundedDrawable(
                    12,
                    ContextCompat.getColor(orderOverActivity.activity, R.color.white)
            ));
    v.findViewById(R.id.tv_contact)
            .setOnClickListener(new OrderOverCallClickListener(
                    this,
                    popup
                    ));
  }
}
