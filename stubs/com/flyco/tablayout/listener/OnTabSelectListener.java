// Stand-in for FlycoTabLayout (not served): `a.b_2` = OnTabSelectListener, told when a tab is tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** onTabSelect: another tab was tapped and is now the current one. */
    void onTabSelect(int position);

    /** onTabReselect: the current tab was tapped again. */
    void onTabReselect(int position);
}
