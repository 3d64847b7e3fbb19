/*
 * Looks up the completed-order screen's views in a layout root and stores them in
 * OrderOverActivity's fields. It puts a debouncing click listener on ten of them, and each
 * listener forwards to the activity's onViewClicked. The constructor runs on the UI thread once
 * the layout exists. unbind must then be called once to null the activity's fields and detach the
 * listeners, so that no view keeps a path back to the activity. A second unbind throws.
 */
package com.quataro.youdaqishi.mvp.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;

/**
 * 订单完成页 生成的 bind
 */
public class OrderOverActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * spent.
     */
    private OrderOverActivity target;

    /**
     * Clicked views are also kept here because the action view has no activity field, and unbind
     * still has to remove each listener.
     */
    private View toolbarLeftView;
    private View toolbarRightView;
    private View image1View;
    private View image2MinusView;
    private View image2PlusView;
    private View image3View;
    private View swipeUpView;
    private View phone31View;
    private View phone32View;
    private View actionView;

    @UiThread
    public OrderOverActivity_ViewBinding(OrderOverActivity target, View source) {
        this.target = target;

        // Each lookup uses ButterKnife's required-view helpers, which throw if the id is missing
        // or the view is not of the stated class. The quoted text names the field or method in
        // that error.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
        View view;
        // A clickable view takes three steps: it is found as a plain View, cast for the activity
        // field, then remembered here and given a listener.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
        target.ivToolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
        toolbarLeftView = view;
        // Each clickable view gets its own listener instance holding this binding and the
        // activity. All of them call the same onViewClicked with their view.
        view.setOnClickListener(new OrderOverToolbarLeftClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'ivToolbarRight' and method 'onViewClicked'");
        target.ivToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'ivToolbarRight'", ColorFilterImageView.class);
        toolbarRightView = view;
        view.setOnClickListener(new OrderOverToolbarRightClickListener(this, target));
        // Views without a handler are found and cast in one call and are not remembered in this
        // binding.
        target.llProItem1 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_1, "field 'llProItem1'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.imageview1, "field 'imageview1' and method 'onViewClicked'");
        target.imageview1 = Utils.castView(view, R.id.imageview1, "field 'imageview1'", ImageView.class);
        image1View = view;
        view.setOnClickListener(new OrderOverImage1ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.imageview2_minus, "field 'imageview2Minus' and method 'onViewClicked'");
        target.imageview2Minus = Utils.castView(view, R.id.imageview2_minus, "field 'imageview2Minus'", ImageView.class);
        image2MinusView = view;
        view.setOnClickListener(new OrderOverImage2MinusClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.imageview2_plus, "field 'imageview2Plus' and method 'onViewClicked'");
        target.imageview2Plus = Utils.castView(view, R.id.imageview2_plus, "field 'imageview2Plus'", ImageView.class);
        image2PlusView = view;
        view.setOnClickListener(new OrderOverImage2PlusClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.imageview3, "field 'imageview3' and method 'onViewClicked'");
        target.imageview3 = Utils.castView(view, R.id.imageview3, "field 'imageview3'", ImageView.class);
        image3View = view;
        view.setOnClickListener(new OrderOverImage3ClickListener(this, target));
        target.llProItem2 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_2, "field 'llProItem2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_swipeup, "field 'ivSwipeup' and method 'onViewClicked'");
        target.ivSwipeup = Utils.castView(view, R.id.iv_swipeup, "field 'ivSwipeup'", ImageView.class);
        swipeUpView = view;
        view.setOnClickListener(new OrderOverSwipeUpClickListener(this, target));
        // The two address blocks, 3_1 and 3_2, are bound the same way: progress icon, name,
        // address, a clickable phone row, its icon and the contact person.
        target.llProItem31 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_3_1, "field 'llProItem31'", LinearLayout.class);
        target.iv_process_3_1 = Utils.findRequiredViewAsType(source, R.id.iv_process_3_1, "field 'iv_process_3_1'", ImageView.class);
        target.tv_name_3_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_3_1, "field 'tv_name_3_1'", TextView.class);
        target.tv_formatted_address_address_3_1 = Utils.findRequiredViewAsType(source, R.id.tv_formatted_address_address_3_1, "field 'tv_formatted_address_address_3_1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_phone_3_1, "field 'll_phone_3_1' and method 'onViewClicked'");
        target.ll_phone_3_1 = Utils.castView(view, R.id.ll_phone_3_1, "field 'll_phone_3_1'", LinearLayout.class);
        phone31View = view;
        view.setOnClickListener(new OrderOverPhone31ClickListener(this, target));
        target.iv_phone_3_1 = Utils.findRequiredViewAsType(source, R.id.iv_phone_3_1, "field 'iv_phone_3_1'", ImageView.class);
        target.tv_person_3_1 = Utils.findRequiredViewAsType(source, R.id.tv_person_3_1, "field 'tv_person_3_1'", TextView.class);
        target.llProItem32 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_3_2, "field 'llProItem32'", LinearLayout.class);
        target.iv_process_3_2 = Utils.findRequiredViewAsType(source, R.id.iv_process_3_2, "field 'iv_process_3_2'", ImageView.class);
        target.tv_name_3_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_3_2, "field 'tv_name_3_2'", TextView.class);
        target.tv_formatted_address_address_3_2 = Utils.findRequiredViewAsType(source, R.id.tv_formatted_address_address_3_2, "field 'tv_formatted_address_address_3_2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_phone_3_2, "field 'll_phone_3_2' and method 'onViewClicked'");
        target.ll_phone_3_2 = Utils.castView(view, R.id.ll_phone_3_2, "field 'll_phone_3_2'", LinearLayout.class);
        phone32View = view;
        view.setOnClickListener(new OrderOverPhone32ClickListener(this, target));
        target.iv_phone_3_2 = Utils.findRequiredViewAsType(source, R.id.iv_phone_3_2, "field 'iv_phone_3_2'", ImageView.class);
        target.tv_person_3_2 = Utils.findRequiredViewAsType(source, R.id.tv_person_3_2, "field 'tv_person_3_2'", TextView.class);
        // The order-detail views from llProItem6 to tv_property are display-only and get no
        // listener.
        target.llProItem6 = Utils.findRequiredViewAsType(source, R.id.ll_pro_item_6, "field 'llProItem6'", LinearLayout.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
        target.ll_waimai_info = Utils.findRequiredViewAsType(source, R.id.ll_waimai_info, "field 'll_waimai_info'", LinearLayout.class);
        target.tv_origin_at = Utils.findRequiredViewAsType(source, R.id.tv_origin_at, "field 'tv_origin_at'", TextView.class);
        target.tv_origin_money = Utils.findRequiredViewAsType(source, R.id.tv_origin_money, "field 'tv_origin_money'", TextView.class);
        target.tv_is_weather_premium = Utils.findRequiredViewAsType(source, R.id.tv_is_weather_premium, "field 'tv_is_weather_premium'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tv_property = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tv_property'", TextView.class);
        // bottomSheet is stored as a plain View with no cast, so any view class at that id is
        // accepted.
        target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
        // The action view carries only the onViewClicked binding. It is found and given a listener
        // but never written into an activity field.
        view = Utils.findRequiredView(source, R.id.action, "method 'onViewClicked'");
        actionView = view;
        view.setOnClickListener(new OrderOverActionClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be nulled first. A repeat call then hits the null check
        // and throws instead of clearing twice.
        OrderOverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, which drops the activity's references into
        // the view tree.
        target.mMapView = null;
        target.ivToolbarLeft = null;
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
        target.llProItem32 = null;
        target.iv_process_3_2 = null;
        target.tv_name_3_2 = null;
        target.tv_formatted_address_address_3_2 = null;
        target.ll_phone_3_2 = null;
        target.iv_phone_3_2 = null;
        target.tv_person_3_2 = null;
        target.llProItem6 = null;
        target.tvOrderSn = null;
        target.tvCreatedAt = null;
        target.ll_waimai_info = null;
        target.tv_origin_at = null;
        target.tv_origin_money = null;
        target.tv_is_weather_premium = null;
        target.tvDistance = null;
        target.tvRemark = null;
        target.tv_property = null;
        target.bottomSheet = null;

        // Each listener holds the activity, so it is removed from its view before the stored
        // reference is dropped. This relies on the constructor having filled all ten fields.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        image1View.setOnClickListener(null);
        image1View = null;
        image2MinusView.setOnClickListener(null);
        image2MinusView = null;
        image2PlusView.setOnClickListener(null);
        image2PlusView = null;
        image3View.setOnClickListener(null);
        image3View = null;
        swipeUpView.setOnClickListener(null);
        swipeUpView = null;
        phone31View.setOnClickListener(null);
        phone31View = null;
        phone32View.setOnClickListener(null);
        phone32View = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
