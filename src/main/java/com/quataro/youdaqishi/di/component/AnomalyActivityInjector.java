package com.quataro.youdaqishi.di.component;

import com.quataro.youdaqishi.mvp.ui.activity.AnomalyActivity;

/**
 * DaggerAnomalyComponent implements this, and its Builder.build() returns this type.
 */
@SuppressWarnings("all")
public interface AnomalyActivityInjector {
    void injectAnomalyActivity(AnomalyActivity activity);
}
