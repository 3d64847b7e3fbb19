/*
 * Binds an OrderCloseActivity to the views under a given root. The constructor finds each view by
 * resource id and checks it against its field's type. It then stores it in the activity's field
 * and, for the clickable views, attaches a listener built from this binding and the activity.
 * Those clickable views are also held in private fields here, because unbind first clears the
 * activity's fields and still needs a handle on each view to take its listener off. The lifecycle
 * is one construction against a live view tree, followed by exactly one unbind.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.huhuan.slidetounlockview.CustomSlideToUnlockView;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;

/**
 * Implements butterknife's Unbinder, so the owner can hold this object only as an Unbinder and
 * call unbind when the views are done with.
 */
public class OrderCloseActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled as the first effect of unbind; that null is what marks
   * the binding as cleared.
   */
  private OrderCloseActivity target;

  /**
   * This field and the twelve below it each hold one view that got a click listener in the
   * constructor. unbind dereferences all thirteen without a null check.
   */
  private View viewBtnQiangdan;

  private View viewToolbarLeft;

  private View viewImage1;

  private View viewImage2Minus;

  private View viewImage2Plus;

  private View viewImage3;

  private View viewSwipeup;

  private View viewPhone31;

  private View viewPhone32;

  private View viewTimeline;

  private View viewSubmit;

  private View viewOver;

  /**
   * The action view has no field on the activity, so this is the only reference through which its
   * listener can later be removed.
   */
  private View viewAction;

  /**
   * Must run on the UI thread because it reads the view tree and registers listeners. If any id is
   * missing or any view has the wrong type, the lookup throws and the binding is never created, so
   * a mismatched layout fails here rather than later as a null field.
   */
  @UiThread
  public OrderCloseActivity_ViewBinding(final OrderCloseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up and casts it in one call. The quoted text only
    // feeds the message of the IllegalStateException thrown when the id is absent or the type
    // differs.
    target.rl_cancel_close = Utils.findRequiredViewAsType(source, R.id.rl_cancel_close, "field 'rl_cancel_close'", RelativeLayout.class);
    target.tv_order_status_change = Utils.findRequiredViewAsType(source, R.id.tv_order_status_change, "field 'tv_order_status_change'", TextView.class);
    // Clickable views are fetched untyped first, so the same View can be both cast for the
    // activity's field and kept as a plain View for listener bookkeeping. The description names
    // both the field and the method, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.btn_qiangdan, "field 'btn_qiangdan' and method 'onViewClicked'");
    target.btn_qiangdan = Utils.castView(view, R.id.btn_qiangdan, "field 'btn_qiangdan'", Button.class);
    // Kept in this binding so unbind can still reach the view after target.btn_qiangdan has been
    // set to null.
    viewBtnQiangdan = view;
    // The listener receives both this binding and the activity; what a click does is decided
    // inside that listener class.
    view.setOnClickListener(new OrderCloseBtnQiangdanListener(this, target));
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.ivToolbarLeft, "field 'ivToolbarLeft' and method 'onViewClicked'");
    // Cast to ColorFilterImageView rather than plain ImageView, so a layout with any other view
    // type under this id makes castView throw.
    target.ivToolbarLeft = Utils.castView(view, R.id.ivToolbarLeft, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    viewToolbarLeft = view;
    view.setOnClickListener(new OrderCloseToolbarLeftListener(this, target));
    // This container is checked as a FrameLayout, while llProItem2 below is a LinearLayout; each
    // class literal must match the real view in the layout.
    target.llProItem1 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_1, "field 'llProItem1'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.imageview1, "field 'imageview1' and method 'onViewClicked'");
    target.imageview1 = Utils.castView(view, R.id.imageview1, "field 'imageview1'", ImageView.class);
    viewImage1 = view;
    view.setOnClickListener(new OrderCloseImage1Listener(this, target));
    view = Utils.findRequiredView(source, R.id.imageview2_minus, "field 'imageview2Minus' and method 'onViewClicked'");
    target.imageview2Minus = Utils.castView(view, R.id.imageview2_minus, "field 'imageview2Minus'", ImageView.class);
    viewImage2Minus = view;
    view.setOnClickListener(new OrderCloseImage2MinusListener(this, target));
    view = Utils.findRequiredView(source, R.id.imageview2_plus, "field 'imageview2Plus' and method 'onViewClicked'");
    target.imageview2Plus = Utils.castView(view, R.id.imageview2_plus, "field 'imageview2Plus'", ImageView.class);
    viewImage2Plus = view;
    view.setOnClickListener(new OrderCloseImage2PlusListener(this, target));
    view = Utils.findRequiredView(source, R.id.imageview3, "field 'imageview3' and method 'onViewClicked'");
    target.imageview3 = Utils.castView(view, R.id.imageview3, "field 'imageview3'", ImageView.class);
    viewImage3 = view;
    view.setOnClickListener(new OrderCloseImage3Listener(this, target));
    target.llProItem2 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_2, "field 'llProItem2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSwipeup, "field 'ivSwipeup' and method 'onViewClicked'");
    target.ivSwipeup = Utils.castView(view, R.id.ivSwipeup, "field 'ivSwipeup'", ImageView.class);
    viewSwipeup = view;
    view.setOnClickListener(new OrderCloseSwipeUpListener(this, target));
    // The 3_1 and 3_2 groups bind parallel sets of views: container, process icon, name, address,
    // phone row, phone icon and person. In each group only the phone row gets a listener.
    target.llProItem31 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_3_1, "field 'llProItem31'", LinearLayout.class);
    target.iv_process_3_1 = Utils.findRequiredViewAsType(source, R.id.iv_process_3_1, "field 'iv_process_3_1'", ImageView.class);
    target.tv_name_3_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_3_1, "field 'tv_name_3_1'", TextView.class);
    target.tv_formatted_address_address_3_1 = Utils.findRequiredViewAsType(source, R.id.tv_formatted_address_address_3_1, "field 'tv_formatted_address_address_3_1'", TextView.class);
    // The listener is attached to the LinearLayout row, not to the iv_phone_3_1 icon bound a few
    // lines below, which gets none of its own.
    view = Utils.findRequiredView(source, R.id.ll_phone_3_1, "field 'll_phone_3_1' and method 'onViewClicked'");
    target.ll_phone_3_1 = Utils.castView(view, R.id.ll_phone_3_1, "field 'll_phone_3_1'", LinearLayout.class);
    viewPhone31 = view;
    view.setOnClickListener(new OrderClosePhone31Listener(this, target));
    target.iv_phone_3_1 = Utils.findRequiredViewAsType(source, R.id.iv_phone_3_1, "field 'iv_phone_3_1'", ImageView.class);
    target.tv_person_3_1 = Utils.findRequiredViewAsType(source, R.id.tv_person_3_1, "field 'tv_person_3_1'", TextView.class);
    target.ll_pro_item_3_2 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_3_2, "field 'll_pro_item_3_2'", LinearLayout.class);
    target.iv_process_3_2 = Utils.findRequiredViewAsType(source, R.id.iv_process_3_2, "field 'iv_process_3_2'", ImageView.class);
    target.tv_name_3_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_3_2, "field 'tv_name_3_2'", TextView.class);
    target.tv_formatted_address_address_3_2 = Utils.findRequiredViewAsType(source, R.id.tv_formatted_address_address_3_2, "field 'tv_formatted_address_address_3_2'", TextView.class);
    // Mirrors the 3_1 phone row with its own listener instance and kept view, viewPhone32.
    view = Utils.findRequiredView(source, R.id.ll_phone_3_2, "field 'll_phone_3_2' and method 'onViewClicked'");
    target.ll_phone_3_2 = Utils.castView(view, R.id.ll_phone_3_2, "field 'll_phone_3_2'", LinearLayout.class);
    viewPhone32 = view;
    view.setOnClickListener(new OrderClosePhone32Listener(this, target));
    target.iv_phone_3_2 = Utils.findRequiredViewAsType(source, R.id.iv_phone_3_2, "field 'iv_phone_3_2'", ImageView.class);
    target.tv_person_3_2 = Utils.findRequiredViewAsType(source, R.id.tv_person_3_2, "field 'tv_person_3_2'", TextView.class);
    target.llProItem6 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_6, "field 'llProItem6'", LinearLayout.class);
    // A TextView that is also clickable, fetched through the same two-step path as the buttons.
    view = Utils.findRequiredView(source, R.id.tvTimeline, "field 'tvTimeline' and method 'onViewClicked'");
    target.tvTimeline = Utils.castView(view, R.id.tvTimeline, "field 'tvTimeline'", TextView.class);
    viewTimeline = view;
    view.setOnClickListener(new OrderCloseTimelineListener(this, target));
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tvOrderSn, "field 'tvOrderSn'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.ll_waimai_info = Utils.findRequiredViewAsType(source, R.id.ll_waimai_info, "field 'll_waimai_info'", LinearLayout.class);
    target.tv_origin_at = Utils.findRequiredViewAsType(source, R.id.tv_origin_at, "field 'tv_origin_at'", TextView.class);
    target.tv_origin_money = Utils.findRequiredViewAsType(source, R.id.tv_origin_money, "field 'tv_origin_money'", TextView.class);
    target.tv_is_weather_premium = Utils.findRequiredViewAsType(source, R.id.tv_is_weather_premium, "field 'tv_is_weather_premium'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tv_property = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tv_property'", TextView.class);
    target.llProItem7 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_7, "field 'llProItem7'", FrameLayout.class);
    // The slide view gets no listener here, so any reaction to it has to be wired by the activity
    // itself.
    target.slidebutton = Utils.findRequiredViewAsType(source, R.id.slidebutton, "field 'slidebutton'", CustomSlideToUnlockView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new OrderCloseSubmitListener(this, target));
    target.llProItem8 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_8, "field 'llProItem8'", LinearLayout.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOver, "field 'btnOver' and method 'onViewClicked'");
    target.btnOver = Utils.castView(view, R.id.btnOver, "field 'btnOver'", Button.class);
    viewOver = view;
    view.setOnClickListener(new OrderCloseOverListener(this, target));
    target.llSoft = Utils.findRequiredViewAsType(source, R.id.ll_soft, "field 'llSoft'", CoordinatorLayout.class);
    // bottom_sheet is taken as a plain View with no cast, so whatever view type the layout puts
    // under this id is accepted.
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
    // No activity field is filled for this id; the description names only the method, and after
    // this the view is reachable only through viewAction.
    view = Utils.findRequiredView(source, R.id.action, "method 'onViewClicked'");
    viewAction = view;
    view.setOnClickListener(new OrderCloseActionListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is nulled next while its fields still have to be
    // cleared.
    OrderCloseActivity target = this.target;
    // A second call finds target already null and throws, so a double unbind is reported instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other step, so the binding counts as cleared even if a later line throws.
    this.target = null;

    // Forty-five assignments, one for each activity field set in the constructor. A field added
    // there but left out here would keep holding its view after unbind.
    target.rl_cancel_close = null;
    target.tv_order_status_change = null;
    target.btn_qiangdan = null;
    target.mMapView = null;
    target.ivToolbarLeft = null;
    target.llProItem1 = null;
    target.imageview1 = null;
    target.imageview2Minus = null;
    target.imageview2Plus = null;
    target.imageview3 = null;
    target.llProItem2 = null;
    target.ivSwipeup = null;
    target.llProItem31 = null;
    target.iv_process_3_1 = null;
    target.tv_name_3_1 = null;
    target.tv_formatted_address_address_3_1 = null;
    target.ll_phone_3_1 = null;
    target.iv_phone_3_1 = null;
    target.tv_person_3_1 = null;
    target.ll_pro_item_3_2 = null;
    target.iv_process_3_2 = null;
    target.tv_name_3_2 = null;
    target.tv_formatted_address_address_3_2 = null;
    target.ll_phone_3_2 = null;
    target.iv_phone_3_2 = null;
    target.tv_person_3_2 = null;
    target.llProItem6 = null;
    target.tvTimeline = null;
    target.tvOrderSn = null;
    target.tvCreatedAt = null;
    target.ll_waimai_info = null;
    target.tv_origin_at = null;
    target.tv_origin_money = null;
    target.tv_is_weather_premium = null;
    target.tvDistance = null;
    target.tvRemark = null;
    target.tv_property = null;
    target.llProItem7 = null;
    target.slidebutton = null;
    target.btnSubmit = null;
    target.llProItem8 = null;
    target.tvTotalTime = null;
    target.btnOver = null;
    target.llSoft = null;
    target.bottomSheet = null;

    // Listeners are removed through the kept views, since the matching activity fields were just
    // set to null. Passing null also releases the listener objects, which hold this binding and
    // the activity.
    viewBtnQiangdan.setOnClickListener(null);
    viewBtnQiangdan = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewImage1.setOnClickListener(null);
    viewImage1 = null;
    viewImage2Minus.setOnClickListener(null);
    viewImage2Minus = null;
    viewImage2Plus.setOnClickListener(null);
    viewImage2Plus = null;
    viewImage3.setOnClickListener(null);
    viewImage3 = null;
    viewSwipeup.setOnClickListener(null);
    viewSwipeup = null;
    viewPhone31.setOnClickListener(null);
    viewPhone31 = null;
    viewPhone32.setOnClickListener(null);
    viewPhone32 = null;
    viewTimeline.setOnClickListener(null);
    viewTimeline = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewOver.setOnClickListener(null);
    viewOver = null;
    // Cleared like the rest even though the constructor gave this view no activity field.
    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}
