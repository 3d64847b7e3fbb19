/*
 * After each layout pass, calls updatePeekHeight with the views that match the loaded order's
 * transporter status.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.ViewTreeObserver;

class OrderExpressGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final OrderExpressActivity activity;

   OrderExpressGlobalLayoutListener(OrderExpressActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
      if (this.activity.getOrder() != null) {
          // Status -1 and 1 to 4 pass llProItem7, llProItem2 and llProItem31; status 5 passes null
          // first, then llProItem2 and llProItem8; any other status, or no order, changes nothing.
          switch (this.activity.getOrder().getTransporter_status().getStatus()) {
              case -1:
              case 1:
              case 2:
              case 3:
              case 4:
                  this.activity.updatePeekHeight(this.activity.llProItem7, this.activity.llProItem2, this.activity.llProItem31);
                  break;
              case 5:
                  this.activity.updatePeekHeight(null, this.activity.llProItem2, this.activity.llProItem8);
                  break;
          }
      }
  }
}
