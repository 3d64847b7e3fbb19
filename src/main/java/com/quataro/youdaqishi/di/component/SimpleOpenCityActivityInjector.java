package com.quataro.youdaqishi.di.component;

import com.quataro.youdaqishi.mvp.ui.activity.applyrider.SimpleOpenCityActivity;

/**
 * There is one entry point, so implementors inject only this activity type.
 */
@SuppressWarnings("all")
public interface SimpleOpenCityActivityInjector {
    void injectSimpleOpenCityActivity(SimpleOpenCityActivity activity);
}
