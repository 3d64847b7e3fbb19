// Stand-in for FlycoTabLayout (not served): CustomTabEntity, the title and icons of one tab (icon 0 = none).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
