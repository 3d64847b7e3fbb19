/*
 * Fills each list row from a DrawerLayoutListBean: BaseQuickAdapter calls convert once per row,
 * which sets the row's image, its name and a dot label carrying the remarks text.
 */
package com.quataro.youdaqishi.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.data.entity.main.DrawerLayoutListBean;

import java.util.List;

public class DrawerLayoutAdapter extends BaseQuickAdapter<DrawerLayoutListBean, BaseViewHolder> {
    public DrawerLayoutAdapter(int layoutResId, @Nullable List<DrawerLayoutListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawerLayoutListBean item) {
        helper.setImageResource(R.id.item_imageview, item.getImg());
        helper.setText(R.id.item_name, item.getNameStr());
        helper.setVisible(R.id.item_dot, TextUtils.isEmpty(item.getRemarks()));
        helper.setText(R.id.item_dot, item.getRemarks());
        // This branch fixes the dot's final visibility after the setVisible call above: empty or
        // null remarks hide it with GONE, so it takes no space, and any text shows it.
        if(TextUtils.isEmpty(item.getRemarks())){
            helper.getView(R.id.item_dot).setVisibility(View.GONE);
        } else{
            helper.getView(R.id.item_dot).setVisibility(View.VISIBLE);
        }
    }
}
