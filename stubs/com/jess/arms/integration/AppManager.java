// Stand-in for MVPArms (not served): AppManager. It tracks the app's activities through the
// activity lifecycle callbacks the app delegate registers.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppManager implements Application.ActivityLifecycleCallbacks {

    private static final AppManager INSTANCE = new AppManager();

    private Application mApplication;
    /**
     * Live activities, oldest first.
     */
    private final List<Activity> mActivityList = new ArrayList<>();
    /**
     * The activity in front: set when one resumes, cleared when it stops.
     */
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /**
     * Called by the app delegate once the application exists.
     */
    public void init(Application application) {
        mApplication = application;
    }

    /**
     * The most recently created activity still alive.
     */
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    /**
     * The activity in front, or null.
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Finishes every activity except those of the given classes.
     */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excludes = Arrays.asList(excludeActivityClasses);
        for (Activity activity : snapshot()) {
            if (!excludes.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity, then ends the process.
     */
    public void appExit() {
        killAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void startActivity(Intent intent) {
        Activity current = mCurrentActivity != null ? mCurrentActivity : getTopActivity();
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return;
        }
        current.startActivity(intent);
    }

    private List<Activity> snapshot() {
        synchronized (mActivityList) {
            return new ArrayList<>(mActivityList);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (mActivityList) {
            mActivityList.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
        }
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }
}
