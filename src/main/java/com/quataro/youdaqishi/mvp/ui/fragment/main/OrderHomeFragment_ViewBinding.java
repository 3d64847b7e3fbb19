/*
 * Butter Knife binding for OrderHomeFragment: the constructor fills its RecyclerView and
 * RefreshLayout fields from the inflated view, and unbind nulls them again.
 */
package com.quataro.youdaqishi.mvp.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.youdaqishi.R;

public class OrderHomeFragment_ViewBinding implements Unbinder {
  private OrderHomeFragment target;

  @UiThread
  public OrderHomeFragment_ViewBinding(OrderHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that message.
    target.sqRecyclerview = Utils.findRequiredViewAsType(source, R.id.sq_recyclerview, "field 'sqRecyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHomeFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sqRecyclerview = null;
    target.smartRefreshLayout = null;
  }
}
