/*
 * Binds an anomaly check list of title rows and content rows. A content row's status picks its
 * label text, the colors and whether the status label or the action text is shown. A click on the
 * action text goes through an AnomalyClickListener to whatever InvalidPermissionsListener is set
 * on this adapter, while cvDivider is registered with the library's child-click mechanism and
 * reaches the adapter's item-child click listener instead.
 */
package com.quataro.youdaqishi.mvp.ui.multiadapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.data.multi.anomaly.AnomalyContentBean;
import com.quataro.youdaqishi.app.data.multi.anomaly.AnomalyTitleBean;

import java.util.List;

public class MultiAnomalyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Package-private so AnomalyClickListener can read it on each click; null until
     * setInvalidPermissionsListener is called.
     */
    MultiAnomalyAdapter.InvalidPermissionsListener listener;

    public MultiAnomalyAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item's getItemType must return 101 for an AnomalyTitleBean or 102 for an
        // AnomalyContentBean, matching the casts in convert.
        addItemType(101, R.layout.item_multi_anomaly_title);
        addItemType(102, R.layout.item_multi_anomaly_content);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 101:
                AnomalyTitleBean title = (AnomalyTitleBean) item;
                // setGone with true keeps the image visible and with false makes it GONE, so the
                // title image appears only for a row whose iID is 4.
                helper.setText(R.id.tvTitle, title.getTitle())
                        .setGone(R.id.ivAnomalyTitle, title.getiID() == 4 ? true : false)
                ;
                break;
            case 102:
                AnomalyContentBean content = (AnomalyContentBean) item;
                helper.setText(R.id.tvTitle, content.getTitle())
                        .setImageResource(R.id.ivAnomaly, content.getImgRes())
                        .setText(R.id.tvContent, content.getContent())
                        .setText(R.id.tvTodo, content.getTodo())
                        .addOnClickListener(new int[]{R.id.cvDivider})
                ;
                // A new listener is set on every bind, replacing the one from the row this holder
                // showed before, so a click always reports the currently bound bean.
                helper.getView(R.id.tvTodo)
                    .setOnClickListener(new AnomalyClickListener(this, content));
                switch (content.getStatus()) {
                    case -1:
                        //未检测
                        helper.setText(R.id.tvAnomalyCheckStatus, "待检测")
                                .setTextColor(R.id.tvAnomalyCheckStatus, ContextCompat.getColor(mContext, R.color.text_gray_titlebar))
                                .setTextColor(R.id.tvContent, ContextCompat.getColor(mContext, R.color.text_gray_titlebar))
                                .setVisible(R.id.tvAnomalyCheckStatus, true)
                                .setGone(R.id.tvTodo, false);
                        break;
                    case 0:
                        //检测中
                        helper.setText(R.id.tvAnomalyCheckStatus, "正在检测…")
                                .setTextColor(R.id.tvAnomalyCheckStatus, ContextCompat.getColor(mContext, R.color.text_normal_status))
                                .setTextColor(R.id.tvContent, ContextCompat.getColor(mContext, R.color.text_gray_titlebar))
                                .setVisible(R.id.tvAnomalyCheckStatus, true)
                                .setGone(R.id.tvTodo, false);
                        break;
                    case 1:
                        //正常
                        helper.setText(R.id.tvAnomalyCheckStatus, "已检测")
                                .setTextColor(R.id.tvAnomalyCheckStatus, ContextCompat.getColor(mContext, R.color.text_gray_titlebar))
                                .setTextColor(R.id.tvContent, ContextCompat.getColor(mContext, R.color.text_print))
                                .setVisible(R.id.tvAnomalyCheckStatus, true)
                                .setGone(R.id.tvTodo, false);
                        break;
                    case 2:
                        //存在问题
                        helper.setText(R.id.tvAnomalyCheckStatus, "已检测")
                                .setTextColor(R.id.tvAnomalyCheckStatus, ContextCompat.getColor(mContext, R.color.text_gray_titlebar))
                                .setTextColor(R.id.tvContent, ContextCompat.getColor(mContext, R.color.text_red_special))
                                .setVisible(R.id.tvTodo, !TextUtils.isEmpty(content.getTodo()))
                                .setGone(R.id.tvAnomalyCheckStatus, false);
                        break;
                    case 3:
                        //网络问题
                        helper.setText(R.id.tvAnomalyCheckStatus, "无网络")
                                .setTextColor(R.id.tvAnomalyCheckStatus, ContextCompat.getColor(mContext, R.color.text_red_special))
                                .setTextColor(R.id.tvContent, ContextCompat.getColor(mContext, R.color.text_red_special))
                                .setGone(R.id.tvTodo, false)
                                .setVisible(R.id.tvAnomalyCheckStatus, true);
                        break;
                }
                break;
        }
    }

    /**
     * Can be called before or after binding; the field is read on each click, so a new listener
     * applies without rebinding, and null makes action clicks do nothing.
     */
    public void setInvalidPermissionsListener(InvalidPermissionsListener listener) {
        this.listener = listener;
    }

    public interface InvalidPermissionsListener {
        /**
         * Receives the bean bound to the row whose action text was clicked.
         */
        void onTodoClick(AnomalyContentBean content);
    }

}
