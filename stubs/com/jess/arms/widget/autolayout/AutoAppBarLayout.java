// Stand-in for MVPArms' AutoLayout widgets (not served): AutoAppBarLayout, a plain support
// AppBarLayout.
package com.jess.arms.widget.autolayout;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * Unlike AutoLayout's version, this stub does not scale child sizes to the design size.
 */
public class AutoAppBarLayout extends AppBarLayout {

    public AutoAppBarLayout(Context context) {
        super(context);
    }

    public AutoAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
