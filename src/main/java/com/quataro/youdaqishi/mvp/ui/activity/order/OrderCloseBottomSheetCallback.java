/*
 * Reacts to bottom-sheet state changes on OrderCloseActivity. Collapsing and dragging toggle the
 * first progress item, swap the swipe-up icon and re-run the receiver display for the current
 * transporter status. Every state is logged by name.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.util.Log;
import android.view.View;

class OrderCloseBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    final OrderCloseActivity activity;

    OrderCloseBottomSheetCallback(OrderCloseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {

        String state = null;
        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                // When the sheet is collapsed, the first progress item shows again.
                // showReceiverByStatus receives the sheet state as well as the status.
                activity.llProItem1.setVisibility(View.VISIBLE);
                activity.ivSwipeup.setImageResource(2131165367);
                // This is skipped while no order is loaded. A loaded order is expected to carry a
                // transporter status, which is read without a check.
                if (activity.getOrder() != null) {
                    activity.showReceiverByStatus(activity.getOrder().getTransporter_status().getStatus(), newState);
                }
                state = "STATE_COLLAPSED";
                break;
            case BottomSheetBehavior.STATE_DRAGGING:
                // Dragging is the reverse of the collapsed branch: the item is hidden and the
                // other icon is shown.
                activity.llProItem1.setVisibility(View.GONE);
                activity.ivSwipeup.setImageResource(2131165366);
                if (activity.getOrder() != null) {
                    activity.showReceiverByStatus(activity.getOrder().getTransporter_status().getStatus(), newState);
                }
                state = "STATE_DRAGGING";
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                // Expanded, settling and hidden change no views and only name the state for the
                // log.
                state = "STATE_EXPANDED";
                break;
            case BottomSheetBehavior.STATE_SETTLING:
                state = "STATE_SETTLING";
                break;
            case BottomSheetBehavior.STATE_HIDDEN:
                state = "STATE_HIDDEN";
                break;
            // An unknown state leaves state null, so the log reads newState:null.
            default:
                break;
        }
        Log.d("MainActivity", "newState:" + state);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }
}
