/*
 * Click handler for a call entry in the contact popup of the order-express screen: it opens a call
 * dialog for a fixed number, then closes the popup.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.view.View;

import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.order.CallDialogUtil;
import com.quataro.youdaqishi.mvp.ui.widget.triangle.PopupBuilder;

class OrderExpressCallPhoneClickListener implements View.OnClickListener {
  final PopupBuilder popup;
  final OrderExpressContactPopupBindListener bindListener;

   OrderExpressCallPhoneClickListener(OrderExpressContactPopupBindListener bindListener, PopupBuilder popup) {
      this.bindListener = bindListener;
      this.popup = popup;
  }

  @Override
  public void onClick(View view) {
      // When CommonUtils.isDoubleClick reports a double click, nothing happens: no dialog and no
      // dismissal.
      if (!CommonUtils.isDoubleClick()) {
          // The dialog's context is the activity reached through the bind listener's activity
          // field.
          CallDialogUtil.showCallDialog(this.bindListener.activity.activity, null, "13000000000", "13000000000".replace("-", ""));
          this.popup.dismiss();
      }
  }
}
