/*
 * Replaces the parent's height measure spec so the RecyclerView reports the combined height of all
 * its rows. This suits a parent that does its own scrolling; since every row is then laid out,
 * recycling saves nothing for long lists.
 */
package com.quataro.youdaqishi.mvp.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that takes the full height of its items. Placed inside a scroll view (or a drawer
 * that scrolls as a whole), it shows every row instead of scrolling on its own.
 */
public class MaxRecyclerView extends RecyclerView {

    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The height spec is widened to the largest AT_MOST value, so the layout manager measures all
     * children and the view wraps them.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The shift keeps the size well inside the 30 bits a MeasureSpec leaves for it beside the
        // mode bits; the width spec passes through unchanged.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
