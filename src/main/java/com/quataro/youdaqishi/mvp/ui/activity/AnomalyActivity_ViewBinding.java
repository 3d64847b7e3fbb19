/*
 * Binds the views of AnomalyActivity's layout into the activity's fields and wires two click
 * targets, the toolbar's left frame and the check button, to the activity's onViewClicked. The
 * constructor fills all fifteen fields from the source view and fails at once if any required id
 * is missing or has the wrong type. unbind later clears those fields. The two clickable views are
 * also held here so that unbind can take their listeners off before dropping them. unbind may run
 * only once per binding.
 */
package com.quataro.youdaqishi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.widget.autolayout.AutoToolbar;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.quataro.youdaqishi.mvp.ui.widget.CounterView;
import com.quataro.youdaqishi.mvp.ui.widget.MaxRecyclerView;
import com.quataro.youdaqishi.mvp.ui.widget.ObservableScrollView;
import com.quataro.youdaqishi.mvp.ui.widget.myprogress.progressbar.BubbleWaveLoadingView;
import com.quataro.youdaqishi.mvp.ui.widget.myprogress.progressbar.CircleBarView;
import com.zhy.autolayout.AutoFrameLayout;

public class AnomalyActivity_ViewBinding implements Unbinder {
  private AnomalyActivity target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  private View viewFlToolbarLeft;

  private View viewBtnCheck;

  @UiThread
  public AnomalyActivity_ViewBinding(final AnomalyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.lvHeader = Utils.findRequiredViewAsType(source, R.id.lv_header, "field 'lvHeader'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    // The view is looked up as a plain View first because the same reference both fills the field
    // and receives the listener. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
    target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
    viewFlToolbarLeft = view;
    // Both clickable views route to the same onViewClicked, which receives the clicked view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
    target.waveProgress = Utils.findRequiredViewAsType(source, R.id.wave_progress, "field 'waveProgress'", BubbleWaveLoadingView.class);
    target.circleBarview = Utils.findRequiredViewAsType(source, R.id.circle_barview, "field 'circleBarview'", CircleBarView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", CounterView.class);
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
    viewBtnCheck = view;
    // Same handler as the toolbar frame. DebouncingOnClickListener calls doClick only for clicks
    // it does not drop as repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnomalyActivity target = this.target;
    // A null target means unbind has already run, so a second call fails fast instead of touching
    // references that were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding stops pointing at the activity before the activity's own fields are cleared.
    this.target = null;

    target.scrollView = null;
    target.llHeader = null;
    target.lvHeader = null;
    target.toolbarTitle = null;
    target.ivToolbarLeft = null;
    target.flToolbarLeft = null;
    target.autoToolbar = null;
    target.recyclerview = null;
    target.waveProgress = null;
    target.circleBarview = null;
    target.rlProgress = null;
    target.tvProgress = null;
    target.tvCheckStatus = null;
    target.tvInvalid = null;
    target.btnCheck = null;

    // The listeners are detached from the retained views so that they stop forwarding clicks to
    // the activity after unbind.
    viewFlToolbarLeft.setOnClickListener(null);
    viewFlToolbarLeft = null;
    viewBtnCheck.setOnClickListener(null);
    viewBtnCheck = null;
  }
}
