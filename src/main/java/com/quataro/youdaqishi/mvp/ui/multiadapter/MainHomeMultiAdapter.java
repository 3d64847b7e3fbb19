/*
 * Binds a home list of two row kinds: a status card driven by the cached user info, and order
 * cards showing time, status, destination, recipient and a distance badge. convert switches on the
 * holder's view type, casts the item to the matching bean and sets views through chained
 * BaseViewHolder calls. The card reads the user info from the application on each bind, not from
 * the item, so a change there shows only after the row is rebound. Branches that match no case
 * leave views as the recycled holder last had them.
 */
package com.quataro.youdaqishi.mvp.ui.multiadapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.data.multi.home.MultiApplyStatusBean;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.DecimalFormatUtils;

import java.util.List;

public class MainHomeMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public MainHomeMultiAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item's getItemType must return 101 or 102; convert casts by the same numbers, so a
        // 101 item must be a MultiApplyStatusBean and a 102 item an OrderItemBean, or the cast
        // throws.
        addItemType(101, R.layout.item_main_home_multi_user_info);
        addItemType(102, R.layout.item_main_home_multi_order_info);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 101:
                // The item only supplies iID, which picks the card variant; all texts and states
                // come from the user info.
                MultiApplyStatusBean data = (MultiApplyStatusBean) item;
                UserInfoBean userInfo = YoudaApplication.getUserInfo();
                // With no cached user the method returns before touching any view, so a recycled
                // holder keeps its previous content.
                if (userInfo == null) {
                    return;
                }
                // iID 0 shows the verification button and iID 1 the sign-out button; in both,
                // colors and the arrow icon use the enabled variant only when datum status is
                // exactly "1", so null, empty, "0" or "-1" get the disabled ones. iID 1 also dims
                // the status image to alpha 130 unless status is "1". Any other iID skips both
                // blocks.
                if (data.getiID() == 0) {
                    //待认证
                    helper.setVisible(R.id.btnSingOut, false)
                            .setVisible(R.id.btnVerification, true)
                            .setBackgroundRes(R.id.llVerification, R.drawable.bg_verification)
                            .setVisible(R.id.ivVerificationMore, true)
                            .setBackgroundRes(R.id.ivVerificationMore, (!TextUtils.isEmpty(userInfo.getDatum_status()) && "1".equals(userInfo.getDatum_status()))
                                    ? R.mipmap.ic_arrow_right : R.mipmap.ic_cant_click)
                            .setAlpha(R.id.ivApplyStatus, 255F)
                            .setBackgroundColor(R.id.btnVerification, (!TextUtils.isEmpty(userInfo.getDatum_status()) && "1".equals(userInfo.getDatum_status()))
                                    ? ContextCompat.getColor(mContext, R.color.text_white_100) : ContextCompat.getColor(mContext, R.color.text_white_80));
                    // Checks run in order; status "1" with is_train equal to 1, or any status
                    // besides empty, "-1", "0" or "1", matches nothing, so title, content and
                    // button text are not set in this bind.
                    if (TextUtils.isEmpty(userInfo.getDatum_status())) {
                        //未认证，初始状态
                        helper.setText(R.id.tvTitle, "成为有哒骑士")
                                .setText(R.id.tvContent, "自由出入 就近接单 轻松月入过万")
                                .setText(R.id.ivVerificationMore, "立即认证");
                    } else if ("-1".equals(userInfo.getDatum_status())) {
                        //认证失败
                        helper.setText(R.id.tvTitle, "信息认证失败")
                                .setText(R.id.tvContent, "自由出入 就近接单 轻松月入过万")
                                .setText(R.id.ivVerificationMore, "再次认证");
                    } else if ("1".equals(userInfo.getDatum_status()) && userInfo.getIs_train() != 1) {
                        //认证成功，但是没有培训
                        helper.setText(R.id.tvTitle, "信息审核成功")
                                .setText(R.id.tvContent, "资料审核中，请耐心等待")
                                .setText(R.id.ivVerificationMore, "已完成");
                    } else if ("0".equals(userInfo.getDatum_status())) {
                        //资料已提交，待审核
                        helper.setText(R.id.tvTitle, "信息提交成功")
                                .setText(R.id.tvContent, "资料审核中，请耐心等待")
                                .setText(R.id.ivVerificationMore, "认证中");
                    }
                } else if (data.getiID() == 1) {
                    //待培训
                    helper.setVisible(R.id.btnSingOut, true)
                            .setVisible(R.id.btnVerification, false)
                            .setBackgroundRes(R.id.llVerification, (!TextUtils.isEmpty(userInfo.getDatum_status()) && "1".equals(userInfo.getDatum_status()))
                                    ? R.drawable.bg_verification : R.drawable.bg_train_clickable)
                            .setBackgroundColor(R.id.btnSingOut, (!TextUtils.isEmpty(userInfo.getDatum_status()) && "1".equals(userInfo.getDatum_status()))
                                    ? ContextCompat.getColor(mContext, R.color.text_white_100) : ContextCompat.getColor(mContext, R.color.text_white_80))
                            .setAlpha(R.id.ivApplyStatus, (!TextUtils.isEmpty(userInfo.getDatum_status()) && "1".equals(userInfo.getDatum_status())) ? 255F : 130F)
                            .setVisible(R.id.ivVerificationMore, (!TextUtils.isEmpty(userInfo.getDatum_status()) && "1".equals(userInfo.getDatum_status())) ? true : false)
                            .setBackgroundRes(R.id.ivVerificationMore, (!TextUtils.isEmpty(userInfo.getDatum_status()) && "1".equals(userInfo.getDatum_status())) ? R.mipmap.ic_arrow_right : R.mipmap.ic_cant_click);
                    // Every matched branch writes the same title and content; only status "1" with
                    // is_train not 1 labels the button, the others set it to an empty string.
                    if (TextUtils.isEmpty(userInfo.getDatum_status())) {
                        //未提交，初始状态
                        helper.setText(R.id.tvTitle, "参加有哒骑士培训")
                                .setText(R.id.tvContent, "资料审核通过，可参加有哒骑士培训")
                                .setText(R.id.ivVerificationMore, "");
                    } else if ("-1".equals(userInfo.getDatum_status())) {
                        //审核不通过
                        helper.setText(R.id.tvTitle, "参加有哒骑士培训")
                                .setText(R.id.tvContent, "资料审核通过，可参加有哒骑士培训")
                                .setText(R.id.ivVerificationMore, "");
                    } else if ("1".equals(userInfo.getDatum_status()) && userInfo.getIs_train() != 1) {
                        //审核通过，未培训
                        helper.setText(R.id.tvTitle, "参加有哒骑士培训")
                                .setText(R.id.tvContent, "资料审核通过，可参加有哒骑士培训")
                                .setText(R.id.ivVerificationMore, "去培训");
                    } else if ("0".equals(userInfo.getDatum_status())) {
                        //资料审核中
                        helper.setText(R.id.tvTitle, "参加有哒骑士培训")
                                .setText(R.id.tvContent, "资料审核通过，可参加有哒骑士培训")
                                .setText(R.id.ivVerificationMore, "");
                    }
                }
                break;
            case 102:
                // getTransporter_status() is dereferenced for both the status text and the numeric
                // status below, so it is expected to be non-null.
                OrderItemBean orderBean = (OrderItemBean) item;
                //发单时间
                helper.setText(R.id.tvOrderTime, orderBean.getCreated_at())
                        .setText(R.id.tvOrderStatus, orderBean.getTransporter_status().getOrderStatusStr())
                ;
                //目的地
                if (orderBean.getTo_address() != null && orderBean.getTo_address().size() > 1) {
                    // The address at index 1 is treated as the destination, so the list needs at
                    // least two entries; with fewer, or null, the destination and recipient views
                    // are not updated.
                    helper.setText(R.id.tvUserSign, orderBean.getTo_address().get(1).getName())
                            .setText(R.id.tvUserInfo, orderBean.getTo_address().get(1).getFormatted_address() + " " + orderBean.getTo_address().get(1).getAddress());
                    // A suffix is added only when property is 1 and origin_extra is non-empty:
                    // name "AB" with extra "7" becomes "AB #7", and lastIndexOf(" #") = 2 is
                    // passed to CommonUtils.buildColoredSpan with two color strings. lastIndexOf
                    // keeps that index on the appended suffix even if the name itself contains "
                    // #".
                    CharSequence name = null;
                    if (orderBean.getProperty() == 1) {
                        if (TextUtils.isEmpty(orderBean.getOrigin_extra())) {
                            name = orderBean.getTo_user().getName();
                        } else {
                            name = orderBean.getTo_user().getName() + " #" + orderBean.getOrigin_extra();
                            name = CommonUtils.buildColoredSpan(name.toString(), "#373737", 1F, name.toString().lastIndexOf(" #"), "#1FA2FF", 1F);
                        }
                    } else {
                        name = orderBean.getTo_user().getName();
                    }
                    helper.setText(R.id.tvUserName, name);
                }
                //状态
                int orderStatus = orderBean.getTransporter_status().getStatus();
                // The contact button is removed from every order row before the status switch.
                helper.setGone(R.id.btnContact, false);
                // Status 1 and 2 fill the map badge, 3 and 4 the seller badge, 5 clears both; any
                // other value leaves both badges as the recycled holder had them.
                switch (orderStatus) {

                    case 1:
                    case 2:
                        // Only distances.get(0) is read, so a non-null list needs at least one
                        // entry. Above 1000 it is divided by 1000 to two places with a kilometer
                        // suffix, e.g. 2345 gives 2.345 rounded by DecimalFormatUtils.divide; 1000
                        // or less prints the float as is, e.g. 850 shows "850.0" with a meter
                        // suffix. A null list hides the badge and shows the map icon.
                        if (orderBean.getDistances() != null) {
                            //距离
                            float distance_seller = orderBean.getDistances().get(0);
                            if (distance_seller > 1000) {
                                helper.setText(R.id.btnMap, DecimalFormatUtils.divide(distance_seller, 1000f, 2) + "公里")
                                        .setVisible(R.id.btnMap, true)
                                        .setGone(R.id.ivMap, false);
                            } else {
                                helper.setText(R.id.btnMap, distance_seller + "米")
                                        .setVisible(R.id.btnMap, true)
                                        .setGone(R.id.ivMap, false);
                            }
                        } else {
                            helper.setText(R.id.btnMap, "")
                                    .setGone(R.id.btnMap, false)
                                    .setVisible(R.id.ivMap, true);
                        }
                        // In these statuses the seller badge and its icon are removed from layout.
                        helper.setGone(R.id.btnSeller, false)
                            .setGone(R.id.ivSeller, false);

                        break;
                    case 3:
                    case 4:
                        // Same distance rule as the map badge, written to the seller badge; a null
                        // list shows the seller icon instead.
                        if (orderBean.getDistances() != null) {
                            //距离
                            float distance = orderBean.getDistances().get(0);
                            if (distance > 1000) {
                                helper.setText(R.id.btnSeller, DecimalFormatUtils.divide(distance, 1000f, 2) + "公里")
                                        .setVisible(R.id.btnSeller, true)
                                        .setGone(R.id.ivSeller, false);
                            } else {
                                helper.setText(R.id.btnSeller, distance + "米")
                                        .setVisible(R.id.btnSeller, true)
                                        .setGone(R.id.ivSeller, false);
                            }
                        } else {
                            helper.setText(R.id.btnSeller, "")
                                    .setGone(R.id.btnSeller, false)
                                    .setVisible(R.id.ivSeller, true);
                        }
                        // The map badge and icon are removed for statuses 3 and 4.
                        helper.setGone(R.id.btnMap, false)
                            .setGone(R.id.ivMap, false);
                        break;
                    case 5:
                        helper.setText(R.id.btnMap, "")
                            .setGone(R.id.btnMap, false)
                            .setGone(R.id.ivMap, false)
                            .setText(R.id.btnSeller, "")
                            .setGone(R.id.btnSeller, false)
                            .setGone(R.id.ivSeller, false);
                        break;
                }
                break;
        }
    }

}
