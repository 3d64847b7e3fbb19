package com.quataro.youdaqishi.di.component;

import com.quataro.youdaqishi.mvp.ui.activity.applyrider.ApplyRiderActivity;

/**
 * DaggerApplyRiderComponent implements this, and its Builder.build() returns this type.
 */
@SuppressWarnings("all")
public interface ApplyRiderActivityInjector {
    void injectApplyRiderActivity(ApplyRiderActivity activity);
}
