/*
 * Keeps a running count in the static YoudaApplication.foregroundCount. onActivityStarted adds one
 * and onActivityStopped takes one away; every other lifecycle callback is empty. It has to be
 * registered with the Application before any activity starts. Otherwise a stop would arrive
 * without its counted start, and the count would go below zero.
 */
package com.quataro.youdaqishi.app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities into YoudaApplication.foregroundCount, which is 0 while the
 * app is in the background.
 */
class ForegroundActivityCounter implements Application.ActivityLifecycleCallbacks {

    final YoudaApplication application;

    ForegroundActivityCounter(YoudaApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counted on start rather than resume, so a screen partly covered by a dialog still
        // counts. When one activity hands over to another, the new one starts before the old one
        // stops, so the count never reaches 0 in between.
        YoudaApplication.foregroundCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        YoudaApplication.foregroundCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
