// Stand-in for SmartRefreshLayout 1.x (not served): RefreshHeader, the view a refresh layout shows above its content while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface RefreshHeader {
    View getView();

    /** Background colour, then text colour. */
    void setPrimaryColors(int... colors);

    /** A refresh has started. */
    void onStartAnimator(RefreshLayout layout);

    /** The refresh has ended. */
    void onFinish(RefreshLayout layout, boolean success);
}
