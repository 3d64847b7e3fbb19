// Stand-in for MVPArms' AutoLayout widgets (not served): AutoToolbar, a plain support Toolbar.
package com.jess.arms.widget.autolayout;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * Unlike AutoLayout's toolbar, this stub does not scale sizes or title text to the design size.
 */
public class AutoToolbar extends Toolbar {

    public AutoToolbar(Context context) {
        super(context);
    }

    public AutoToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
