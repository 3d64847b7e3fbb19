/*
 * Sizes each cell of a grid-backed BaseQuickAdapter list by asking the MultiAnomalyAdapter for the
 * item's view type at that position, then mapping that type to a span count.
 */
package com.quataro.youdaqishi.mvp.ui.activity;

import android.support.v7.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quataro.youdaqishi.mvp.ui.multiadapter.MultiAnomalyAdapter;

class AnomalyGridSpanSizeLookup implements BaseQuickAdapter.SpanSizeLookup {
    final AnomalyActivity activity;
    final MultiAnomalyAdapter adapter;

    AnomalyGridSpanSizeLookup(AnomalyActivity activity, MultiAnomalyAdapter adapter) {

        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager, int position) {
        // Only view types 101 and 102 take one span; every other type returns 0, so adding a new
        // item type means adding its case here.
        int itemViewType = adapter.getItemViewType(position);
        switch (itemViewType) {
            case 101:
            case 102:
                return 1;
            default:
                return 0;
        }
    }
}
