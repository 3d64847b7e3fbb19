// Stand-in for RxWebSocket's RxLifecycle (not served): with(activity).bindToLifecycle() ends a
// stream when the activity is destroyed.
package com.dhh.rxlifecycle2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

public final class RxLifecycle {
    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();

    private RxLifecycle(final Activity activity) {
        if (activity.isDestroyed()) {
            destroyed.onNext(true);
            return;
        }
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    destroyed.onNext(true);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    public static RxLifecycle with(Activity activity) {
        return new RxLifecycle(activity);
    }

    /** Completes the stream (and disposes of its source) when the activity is destroyed. */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return upstream -> upstream.takeUntil(destroyed);
    }
}
