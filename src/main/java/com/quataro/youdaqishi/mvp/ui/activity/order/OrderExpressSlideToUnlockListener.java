package com.quataro.youdaqishi.mvp.ui.activity.order;

import com.huhuan.slidetounlockview.CustomSlideToUnlockView;
import com.quataro.youdaqishi.mvp.presenter.OrderExpressPresenter;

class OrderExpressSlideToUnlockListener implements CustomSlideToUnlockView.a_2 {
  final OrderExpressActivity activity;

   OrderExpressSlideToUnlockListener(OrderExpressActivity activity) {
      this.activity = activity;
  }

  @Override
  public void a(int i) {
  }

  @Override
  public void a() {
      // Without a loaded order, a completed slide requests the order and locks the slider instead
      // of checking arrival.
      if (this.activity.getOrder() != null) {
          // Status -1 locks the slider; any other status checks arrival.
          if (this.activity.getOrder().getTransporter_status().getStatus() != -1) {
              if (this.activity.isPresenterReady()) {
                  ((OrderExpressPresenter) this.activity.presenter).checkArrival();
              }
          } else {
              this.activity.slidebutton.setCanSlide(false);
          }
      } else {
          if (this.activity.isPresenterReady()) {
              ((OrderExpressPresenter) this.activity.presenter).loadOrder();
          }
          this.activity.slidebutton.setCanSlide(false);
      }
  }
}
