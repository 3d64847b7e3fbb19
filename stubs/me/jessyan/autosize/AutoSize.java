// Stand-in for AutoSize (not served): AutoSize, whose start registers the adaptation pass on each
// activity (and, with custom fragments on, each fragment). See AutoSizeConfig: no density change.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public final class AutoSize {

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new ActivityAdapter());
    }

    static void autoConvertDensity(Object target, Activity activity) {
        onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
        if (listener == null) {
            return;
        }
        listener.onAdaptBefore(target, activity);
        // The density itself is left as it is (see AutoSizeConfig).
        listener.onAdaptAfter(target, activity);
    }

    private static final class FragmentAdapter extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            autoConvertDensity(f, f.getActivity());
        }
    }

    private static final class ActivityAdapter implements Application.ActivityLifecycleCallbacks {
        private final FragmentAdapter mFragmentAdapter = new FragmentAdapter();

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (AutoSizeConfig.getInstance().isCustomFragment() && activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(mFragmentAdapter, true);
            }
            autoConvertDensity(activity, activity);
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
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .unregisterFragmentLifecycleCallbacks(mFragmentAdapter);
            }
        }
    }
}
