/*
 * Keeps OrderOverActivity's views in step with its bottom sheet. When a drag starts, llProItem1 is
 * hidden and ivSwipeup shows the down arrow, and when the sheet collapses both are restored. Every
 * state change is logged by name.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.util.Log;
import android.view.View;

import com.quataro.youdaqishi.R;

class OrderOverBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
  final OrderOverActivity orderOverActivity;

  OrderOverBottomSheetCallback(OrderOverActivity orderOverActivity) {
    this.orderOverActivity = orderOverActivity;
  }

  @Override
  public void onStateChanged(@NonNull View bottomSheet, int newState) {
    // Stays "null" in the log for any state code that the switch does not list.
    String state = "null";
    switch (newState) {
      case BottomSheetBehavior.STATE_DRAGGING:
        state = "STATE_DRAGGING";
        // This reacts at the start of a drag rather than on full expansion, so the item is already
        // gone while the sheet is moving.
        orderOverActivity.llProItem1.setVisibility(View.GONE);
        orderOverActivity.ivSwipeup.setImageResource(R.drawable.arrow_down);
        break;
      case BottomSheetBehavior.STATE_SETTLING:
        state = "STATE_SETTLING";
        break;
      // Expanded, settling and hidden only set the log label, so the views keep whatever the last
      // drag or collapse set.
      case BottomSheetBehavior.STATE_EXPANDED:
        state = "STATE_EXPANDED";
        break;
      case BottomSheetBehavior.STATE_COLLAPSED:
        state = "STATE_COLLAPSED";
        orderOverActivity.llProItem1.setVisibility(View.VISIBLE);
        orderOverActivity.ivSwipeup.setImageResource(R.drawable.arrow_up);
        break;
      case BottomSheetBehavior.STATE_HIDDEN:
        state = "STATE_HIDDEN";
        break;
    }
    Log.d("MainActivity", "newState:" + state);
  }

  /**
   * The slide offset is ignored, and visibility switches only on the discrete states above.
   */
  @Override
  public void onSlide(@NonNull View bottomSheet, float slideOffset) {
  }
}
