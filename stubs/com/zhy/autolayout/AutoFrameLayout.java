// Stand-in for AutoLayout (not served): a FrameLayout; screens are scaled by AutoSize's density here, so no per-view scaling is left to do.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoFrameLayout extends FrameLayout {
    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
