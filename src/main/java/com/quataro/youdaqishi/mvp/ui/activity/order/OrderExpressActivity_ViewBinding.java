/*
 * Binds an OrderExpressActivity to its layout the same way as the close-order screen. It fills the
 * activity's view fields from the given root and attaches a listener to each clickable view. It
 * also keeps those clickable views locally so unbind can detach them afterwards. Compared with the
 * close-order binding, it adds a right toolbar icon with its own field and listener, giving
 * fourteen listener views and forty-six activity fields. Construction and unbind must happen once
 * each, in that order.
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
 * The owner keeps this as an Unbinder and calls unbind when the activity's views are released.
 */
public class OrderExpressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests it for null to reject a second call.
   */
  private OrderExpressActivity target;

  /**
   * Each View field from here through viewAction, fourteen in all, stores a view that got a
   * listener in the constructor. unbind calls setOnClickListener on every one of them without
   * checking for null.
   */
  private View viewBtnQiangdan;

  private View viewToolbarLeft;

  /**
   * Present only in this binding, not in the close-order one, because ivToolbarRight is clickable
   * here.
   */
  private View viewToolbarRight;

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
   * Holds the action view, which is never stored on the activity. Without this field its listener
   * could not be detached.
   */
  private View viewAction;

  /**
   * Must be called on the UI thread with the root that contains every id below. A missing id or an
   * unexpected view type throws from the lookup, and no binding object results.
   */
  @UiThread
  public OrderExpressActivity_ViewBinding(final OrderExpressActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the exception message when this id cannot be
    // found or cast.
    target.rl_cancel_close = Utils.findRequiredViewAsType(source, R.id.rl_cancel_close, "field 'rl_cancel_close'", RelativeLayout.class);
    target.tv_order_status_change = Utils.findRequiredViewAsType(source, R.id.tv_order_status_change, "field 'tv_order_status_change'", TextView.class);
    // Fetching first as a plain View lets the same reference serve the typed activity field and
    // the untyped listener bookkeeping kept here.
    view = Utils.findRequiredView(source, R.id.btn_qiangdan, "field 'btn_qiangdan' and method 'onViewClicked'");
    target.btn_qiangdan = Utils.castView(view, R.id.btn_qiangdan, "field 'btn_qiangdan'", Button.class);
    // Saved here so that unbind can still detach the listener once target.btn_qiangdan is null.
    viewBtnQiangdan = view;
    // The listener is constructed with this binding and the activity; its click handling lives in
    // that class.
    view.setOnClickListener(new OrderExpressBtnQiangdanListener(this, target));
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.ivToolbarLeft, "field 'ivToolbarLeft' and method 'onViewClicked'");
    // Both toolbar icons must be ColorFilterImageView instances in the layout, or castView throws.
    target.ivToolbarLeft = Utils.castView(view, R.id.ivToolbarLeft, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    viewToolbarLeft = view;
    view.setOnClickListener(new OrderExpressToolbarLeftListener(this, target));
    // Same two-step lookup as the left icon: cast into the activity's ivToolbarRight, keep the
    // plain view in viewToolbarRight, then attach its own listener instance.
    view = Utils.findRequiredView(source, R.id.ivToolbarRight, "field 'ivToolbarRight' and method 'onViewClicked'");
    target.ivToolbarRight = Utils.castView(view, R.id.ivToolbarRight, "field 'ivToolbarRight'", ColorFilterImageView.class);
    viewToolbarRight = view;
    // A separate listener class from the left icon's, so each toolbar icon is dispatched on its
    // own.
    view.setOnClickListener(new OrderExpressToolbarRightListener(this, target));
    // llProItem1 must be a FrameLayout in the layout, unlike llProItem2, which is checked as a
    // LinearLayout.
    target.llProItem1 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_1, "field 'llProItem1'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.imageview1, "field 'imageview1' and method 'onViewClicked'");
    target.imageview1 = Utils.castView(view, R.id.imageview1, "field 'imageview1'", ImageView.class);
    viewImage1 = view;
    view.setOnClickListener(new OrderExpressImage1Listener(this, target));
    // The minus and plus images each get a distinct listener instance and their own kept view, so
    // unbind clears them independently.
    view = Utils.findRequiredView(source, R.id.imageview2_minus, "field 'imageview2Minus' and method 'onViewClicked'");
    target.imageview2Minus = Utils.castView(view, R.id.imageview2_minus, "field 'imageview2Minus'", ImageView.class);
    viewImage2Minus = view;
    view.setOnClickListener(new OrderExpressImage2MinusListener(this, target));
    view = Utils.findRequiredView(source, R.id.imageview2_plus, "field 'imageview2Plus' and method 'onViewClicked'");
    target.imageview2Plus = Utils.castView(view, R.id.imageview2_plus, "field 'imageview2Plus'", ImageView.class);
    viewImage2Plus = view;
    view.setOnClickListener(new OrderExpressImage2PlusListener(this, target));
    view = Utils.findRequiredView(source, R.id.imageview3, "field 'imageview3' and method 'onViewClicked'");
    target.imageview3 = Utils.castView(view, R.id.imageview3, "field 'imageview3'", ImageView.class);
    viewImage3 = view;
    view.setOnClickListener(new OrderExpressImage3Listener(this, target));
    target.llProItem2 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_2, "field 'llProItem2'", LinearLayout.class);
    // ivSwipeup is one of the clickable images, so it is both stored on the activity and kept
    // locally as viewSwipeup.
    view = Utils.findRequiredView(source, R.id.ivSwipeup, "field 'ivSwipeup' and method 'onViewClicked'");
    target.ivSwipeup = Utils.castView(view, R.id.ivSwipeup, "field 'ivSwipeup'", ImageView.class);
    viewSwipeup = view;
    view.setOnClickListener(new OrderExpressSwipeUpListener(this, target));
    // Views for the 3_1 group are followed by a parallel 3_2 group with the same roles. Only the
    // phone rows, ll_phone_3_1 and ll_phone_3_2, are clickable.
    target.llProItem31 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_3_1, "field 'llProItem31'", LinearLayout.class);
    target.iv_process_3_1 = Utils.findRequiredViewAsType(source, R.id.iv_process_3_1, "field 'iv_process_3_1'", ImageView.class);
    target.tv_name_3_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_3_1, "field 'tv_name_3_1'", TextView.class);
    target.tv_formatted_address_address_3_1 = Utils.findRequiredViewAsType(source, R.id.tv_formatted_address_address_3_1, "field 'tv_formatted_address_address_3_1'", TextView.class);
    // The row container, not the phone icon inside it, carries the listener; iv_phone_3_1 is bound
    // below without one.
    view = Utils.findRequiredView(source, R.id.ll_phone_3_1, "field 'll_phone_3_1' and method 'onViewClicked'");
    target.ll_phone_3_1 = Utils.castView(view, R.id.ll_phone_3_1, "field 'll_phone_3_1'", LinearLayout.class);
    viewPhone31 = view;
    view.setOnClickListener(new OrderExpressPhone31Listener(this, target));
    target.iv_phone_3_1 = Utils.findRequiredViewAsType(source, R.id.iv_phone_3_1, "field 'iv_phone_3_1'", ImageView.class);
    target.tv_person_3_1 = Utils.findRequiredViewAsType(source, R.id.tv_person_3_1, "field 'tv_person_3_1'", TextView.class);
    target.ll_pro_item_3_2 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_3_2, "field 'll_pro_item_3_2'", LinearLayout.class);
    target.iv_process_3_2 = Utils.findRequiredViewAsType(source, R.id.iv_process_3_2, "field 'iv_process_3_2'", ImageView.class);
    target.tv_name_3_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_3_2, "field 'tv_name_3_2'", TextView.class);
    target.tv_formatted_address_address_3_2 = Utils.findRequiredViewAsType(source, R.id.tv_formatted_address_address_3_2, "field 'tv_formatted_address_address_3_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_3_2, "field 'll_phone_3_2' and method 'onViewClicked'");
    target.ll_phone_3_2 = Utils.castView(view, R.id.ll_phone_3_2, "field 'll_phone_3_2'", LinearLayout.class);
    viewPhone32 = view;
    view.setOnClickListener(new OrderExpressPhone32Listener(this, target));
    target.iv_phone_3_2 = Utils.findRequiredViewAsType(source, R.id.iv_phone_3_2, "field 'iv_phone_3_2'", ImageView.class);
    target.tv_person_3_2 = Utils.findRequiredViewAsType(source, R.id.tv_person_3_2, "field 'tv_person_3_2'", TextView.class);
    target.llProItem6 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_6, "field 'llProItem6'", LinearLayout.class);
    // A clickable TextView, handled through the same path as the buttons and images.
    view = Utils.findRequiredView(source, R.id.tvTimeline, "field 'tvTimeline' and method 'onViewClicked'");
    target.tvTimeline = Utils.castView(view, R.id.tvTimeline, "field 'tvTimeline'", TextView.class);
    viewTimeline = view;
    view.setOnClickListener(new OrderExpressTimelineListener(this, target));
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tvOrderSn, "field 'tvOrderSn'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.ll_waimai_info = Utils.findRequiredViewAsType(source, R.id.ll_waimai_info, "field 'll_waimai_info'", LinearLayout.class);
    target.tv_origin_at = Utils.findRequiredViewAsType(source, R.id.tv_origin_at, "field 'tv_origin_at'", TextView.class);
    target.tv_origin_money = Utils.findRequiredViewAsType(source, R.id.tv_origin_money, "field 'tv_origin_money'", TextView.class);
    target.tv_is_weather_premium = Utils.findRequiredViewAsType(source, R.id.tv_is_weather_premium, "field 'tv_is_weather_premium'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tv_property = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tv_property'", TextView.class);
    // llProItem7 is checked as a FrameLayout, so changing it to another container type in the
    // layout breaks this cast.
    target.llProItem7 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_7, "field 'llProItem7'", FrameLayout.class);
    // Only looked up and cast; no listener is attached to the slide view here.
    target.slidebutton = Utils.findRequiredViewAsType(source, R.id.slidebutton, "field 'slidebutton'", CustomSlideToUnlockView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new OrderExpressSubmitListener(this, target));
    target.llProItem8 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_8, "field 'llProItem8'", LinearLayout.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOver, "field 'btnOver' and method 'onViewClicked'");
    target.btnOver = Utils.castView(view, R.id.btnOver, "field 'btnOver'", Button.class);
    viewOver = view;
    view.setOnClickListener(new OrderExpressOverListener(this, target));
    target.llSoft = Utils.findRequiredViewAsType(source, R.id.ll_soft, "field 'llSoft'", CoordinatorLayout.class);
    // No class check is applied, so any view under bottom_sheet is accepted.
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
    // This id fills no activity field; viewAction becomes the only reference to it.
    view = Utils.findRequiredView(source, R.id.action, "method 'onViewClicked'");
    viewAction = view;
    view.setOnClickListener(new OrderExpressActionListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because this.target is cleared immediately afterwards while its fields are
    // still to be nulled.
    OrderExpressActivity target = this.target;
    // A repeated call sees target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding is marked as released even if a later step fails.
    this.target = null;

    // Forty-six assignments, one for each activity field set in the constructor. A field bound
    // above but missing here would still reference its view after unbind.
    target.rl_cancel_close = null;
    target.tv_order_status_change = null;
    target.btn_qiangdan = null;
    target.mMapView = null;
    target.ivToolbarLeft = null;
    // The extra field this binding has over the close-order one must be cleared too.
    target.ivToolbarRight = null;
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

    // Listeners are detached through the views kept in this binding, since the activity's matching
    // fields are already null. Passing null also lets go of listeners that hold this binding and
    // the activity.
    viewBtnQiangdan.setOnClickListener(null);
    viewBtnQiangdan = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    // The right toolbar icon's listener is removed the same way as the left one's.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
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
    // The action view is cleared here even though it was never stored on the activity.
    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}
