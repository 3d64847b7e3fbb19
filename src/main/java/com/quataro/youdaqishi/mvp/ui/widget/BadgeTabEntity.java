/*
 * Passes 0 for both remaining IconTabEntity constructor arguments, keeping only the given title.
 */
package com.quataro.youdaqishi.mvp.ui.widget;

/**
 * A CommonTabLayout tab that shows only its title, without icons.
 */
public class BadgeTabEntity extends IconTabEntity {

    public BadgeTabEntity(String title) {
        super(title, 0, 0);
    }
}
