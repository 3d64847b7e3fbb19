/*
 * Process-wide singleton that records live activities by listening to application lifecycle
 * callbacks. After register is called, each created activity is pushed onto the front of a list
 * and removed when destroyed, so the list runs newest-created first. getTopActivity and getContext
 * read that shared state and both return null until register has run or while no activity is
 * alive.
 */
package com.quataro.youdaqishi.app.utils.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.ArrayList;

public class ActivityTracker {

    private final ArrayList<Activity> activities = new ArrayList<Activity>();

    @SuppressLint("StaticFieldLeak")
    private static final ActivityTracker instance = new ActivityTracker();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    @Nullable
    public Activity getTopActivity() {
        // Index 0 is the most recently created activity still alive, not necessarily the one in
        // the foreground. Example: create A then B gives [B, A]; destroying B leaves [A], so A is
        // returned.
        return activities.isEmpty() ? null : activities.get(0);
    }

    private Context context;

    /**
     * Must be called before getContext or getTopActivity give results. Each call registers a new
     * callback, so calling it twice adds every later activity to the list twice.
     */
    void register(Context context) {
        // Stores the application context rather than the caller's, so the singleton does not hold
        // on to an activity; the cast needs that context to be an Application.
        this.context = context.getApplicationContext();
        ((Application) this.context).registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }

    @Nullable
    public Context getContext() {
        return context;
    }

    private class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(0, activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removes the first entry equal to this activity, leaving the rest in their creation
            // order.
            activities.remove(activity);
        }

    }

}
