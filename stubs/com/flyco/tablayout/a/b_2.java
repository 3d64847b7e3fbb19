// Stand-in for FlycoTabLayout (not served): `a.b_2` = OnTabSelectListener, told when a tab is tapped.
package com.flyco.tablayout.a;

public interface b_2 {
    /** onTabSelect: another tab was tapped and is now the current one. */
    void b(int position);

    /** onTabReselect: the current tab was tapped again. */
    void a(int position);
}
