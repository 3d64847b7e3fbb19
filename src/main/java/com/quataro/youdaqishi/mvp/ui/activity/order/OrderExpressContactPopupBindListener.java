/*
 * Runs when PopupBuilder binds the contact popup's content view for OrderExpressActivity. The work
 * happens in bindView, on the freshly inflated view.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.triangle.PopupBuilder;
import com.quataro.youdaqishi.mvp.ui.widget.triangle.RoundedDrawable;

/**
 * Styles the popup when it is bound and wires its call button, passing itself so the button can
 * reach the activity.
 */
class OrderExpressContactPopupBindListener implements PopupBuilder.OnBindView {
  final OrderExpressActivity activity;

   OrderExpressContactPopupBindListener(OrderExpressActivity activity) {
      this.activity = activity;
  }

  @Override
  public void bindView(View view, PopupBuilder popup) {
      // Gives the container a rounded background of radius 12, with white resolved through the
      // activity context.
      view.findViewById(R.id.llContainer).setBackground(new RoundedDrawable(12, ContextCompat.getColor(this.activity.activity, R.color.white)));
      // A new call listener is made on each bind and tied to this popup instance.
      view.findViewById(R.id.tvCallPhone).setOnClickListener(new OrderExpressCallPhoneClickListener(this, popup));
  }
}
