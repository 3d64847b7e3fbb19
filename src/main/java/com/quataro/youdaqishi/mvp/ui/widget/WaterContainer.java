/*
 * Plain FrameLayout with no behaviour of its own; its type marks the views WaterUtils.addWater
 * accepts. FrameLayout stacks each added child over the earlier ones, so later layers draw on top.
 */
package com.quataro.youdaqishi.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the decorative water layers that WaterUtils.addWater stacks on the login screens' header
 * band. Each layer fills the container and draws its own wave.
 */
public class WaterContainer extends FrameLayout {

    public WaterContainer(Context context) {
        super(context);
    }

    public WaterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
