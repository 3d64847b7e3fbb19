/*
 * Confirms logout: on a tap that is not a double click, and only while the settings activity is
 * alive, it asks the presenter to log out.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import com.quataro.youdaqishi.app.utils.CommonUtils;

class LogoutConfirmListener implements View.OnClickListener {
  final SettingActivity activity;

   LogoutConfirmListener(SettingActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(View view) {
      if (!CommonUtils.isDoubleClick() && this.activity.isActivityAlive()) {
          this.activity.mPresenter.logout();
      }
  }
}
