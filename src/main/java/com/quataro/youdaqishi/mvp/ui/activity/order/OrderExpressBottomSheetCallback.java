/*
 * Reacts to bottom-sheet state changes on the order-express screen by changing the activity's
 * views. On collapse it shows llProItem1 and sets the downward icon; when dragging starts it hides
 * llProItem1 and sets the upward icon. In both cases, if an order is loaded, the activity redraws
 * the recipient card for the transporter status and the new state. Other states are only logged by
 * name.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.util.Log;
import android.view.View;

import com.quataro.youdaqishi.R;

class OrderExpressBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
  final OrderExpressActivity activity;

   OrderExpressBottomSheetCallback(OrderExpressActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onStateChanged(@NonNull View bottomSheet, int newState) {
      String state;
      switch (newState) {
          case BottomSheetBehavior.STATE_COLLAPSED:
              state = "STATE_COLLAPSED";
              this.activity.llProItem1.setVisibility(View.VISIBLE);
              this.activity.ivSwipeup.setImageResource(R.mipmap.icon_downward);
              // Skipped while no order is set, because the transporter status chain below is read
              // from the order.
              if (this.activity.getOrder() != null) {
                  this.activity.showRecipientCard(this.activity.getOrder().getTransporter_status().getStatus(), newState);
              }
              break;
            case BottomSheetBehavior.STATE_DRAGGING:
              state = "STATE_DRAGGING";
              this.activity.llProItem1.setVisibility(View.GONE);
              this.activity.ivSwipeup.setImageResource(R.mipmap.icon_upward);
              if (this.activity.getOrder() != null) {
                  this.activity.showRecipientCard(this.activity.getOrder().getTransporter_status().getStatus(), newState);
              }
              break;
            case BottomSheetBehavior.STATE_EXPANDED:
              state = "STATE_EXPANDED";
              break;
            case BottomSheetBehavior.STATE_HIDDEN:
              state = "STATE_HIDDEN";
              break;
            case BottomSheetBehavior.STATE_SETTLING:
              state = "STATE_SETTLING";
              break;
        default:
              // Unrecognised state codes get the text "null" so the log line still prints.
              state = "null";
              break;
    }
    Log.d("MainActivity", "newState:" + state);
}

/**
 * Slide offsets are ignored; only state transitions drive the view changes.
 */
@Override
public void onSlide(@NonNull View view, float slideOffset) {
}
}
