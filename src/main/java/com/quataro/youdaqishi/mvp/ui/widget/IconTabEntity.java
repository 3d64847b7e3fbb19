/*
 * Immutable value holder that hands a fixed title and two icon resource ids to the tab layout
 * through the CustomTabEntity getters; nothing changes after construction.
 */
package com.quataro.youdaqishi.mvp.ui.widget;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of a CommonTabLayout: its title and its icons for the selected and unselected state
 * (0 for no icon).
 */
public class IconTabEntity implements CustomTabEntity {

    private final String title;
    /**
     * Drawable resource ids, returned exactly as passed in.
     */
    private final int selectedIcon;
    private final int unselectedIcon;

    public IconTabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
