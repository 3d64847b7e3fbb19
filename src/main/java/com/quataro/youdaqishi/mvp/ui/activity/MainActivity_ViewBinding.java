/*
 * Binds nine views of MainActivity's layout into the activity's fields. The constructor throws if
 * any required id is missing or holds a view of another class. No listeners are set here, so
 * unbind only drops the target and nulls the same nine fields. Calling unbind a second time throws
 * instead of acting again.
 */
package com.quataro.youdaqishi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.MaxRecyclerView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The target is held so that unbind can reach the activity's fields later.
    this.target = target;

    target.dlLeft = Utils.findRequiredViewAsType(source, R.id.dl_left, "field 'dlLeft'", DrawerLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ll_income = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'll_income'", LinearLayout.class);
    target.tvDayIncome = Utils.findRequiredViewAsType(source, R.id.tv_day_income, "field 'tvDayIncome'", TextView.class);
    target.tvMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.tv_monthly_income, "field 'tvMonthlyIncome'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so this binding no longer refers to the activity even though the field
    // assignments follow.
    this.target = null;

    target.dlLeft = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.ll_income = null;
    target.tvDayIncome = null;
    target.tvMonthlyIncome = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
