package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.order.CallDialogUtil;
import com.quataro.youdaqishi.mvp.ui.widget.triangle.PopupBuilder;

class OrderOverCallClickListener implements View.OnClickListener {
  final OrderOverContactPopupBindListener bindListener;
  final PopupBuilder popup;

  OrderOverCallClickListener(OrderOverContactPopupBindListener bindListener, PopupBuilder popup) {
    this.bindListener = bindListener;
    this.popup = popup;
  }

  @Override
  public void onClick(View view) {
    // When isDoubleClick reports a repeat, this returns here, so the dialog does not open and the
    // popup stays shown.
    if (CommonUtils.isDoubleClick()) return;
    CallDialogUtil.showCallDialog(
            bindListener.orderOverActivity.activity,
            null,
            "13000000000",
            "13000000000".replace("-", "")
    );
    // Closes the popup passed in when the view was bound, once the call dialog has been requested.
    popup.dismiss();
  }
}
