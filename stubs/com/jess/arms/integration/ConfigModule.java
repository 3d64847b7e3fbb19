// Stand-in for MVPArms (not served): ConfigModule. Classes named in the manifest with
// <meta-data android:value="ConfigModule"> implement it.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

public interface ConfigModule {

    /**
     * Fills the global configuration.
     */
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    /**
     * Adds the application lifecycle callbacks the app delegate calls.
     */
    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    /**
     * Adds activity lifecycle callbacks, registered with the application.
     */
    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    /**
     * Adds fragment lifecycle callbacks, registered on each activity's fragment manager.
     */
    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
