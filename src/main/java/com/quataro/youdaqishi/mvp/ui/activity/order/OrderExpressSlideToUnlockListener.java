/*
 * Handles the slide-to-unlock control of the order-express screen: a completed slide triggers an
 * arrival check or an order reload, and may disable further sliding.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import com.huhuan.slidetounlockview.CustomSlideToUnlockView;

class OrderExpressSlideToUnlockListener implements CustomSlideToUnlockView.CallBack {
  final OrderExpressActivity activity;

   OrderExpressSlideToUnlockListener(OrderExpressActivity activity) {
      this.activity = activity;
  }

  /**
   * Timeouts are ignored.
   */
  @Override
  public void onTimeOutCallBack() {
  }

  @Override
  public void onSuccessCallBack() {
      if (this.activity.getOrder() != null) {
          // Status -1 disables the slider instead of checking arrival; any other status calls
          // checkArrival when a presenter exists.
          if (this.activity.getOrder().getTransporter_status().getStatus() != -1) {
              if (this.activity.mPresenter != null) {
                  this.activity.mPresenter.checkArrival();
              }
          } else {
              this.activity.slidebutton.setCanSlide(false);
          }
      } else {
          // With no order loaded, a completed slide requests the order and disables the slider.
          if (this.activity.mPresenter != null) {
              this.activity.mPresenter.loadOrder();
          }
          this.activity.slidebutton.setCanSlide(false);
      }
  }
}
