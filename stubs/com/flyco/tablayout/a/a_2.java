// Stand-in for FlycoTabLayout (not served): `a.a_2` = CustomTabEntity, the title and icons of one tab (icon 0 = none).
package com.flyco.tablayout.a;

public interface a_2 {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
