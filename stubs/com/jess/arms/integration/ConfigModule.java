// Stand-in for MVPArms (not served): ConfigModule, as the code names it. Classes named in the
// manifest with <meta-data android:value="ConfigModule"> implement it.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.base.delegate.AppLifecycles;

import java.util.List;

public interface ConfigModule {

    /**
     * applyOptions: fills the global configuration.
     */
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    /**
     * injectAppLifecycle.
     */
    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    /**
     * injectActivityLifecycle.
     */
    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    /**
     * injectFragmentLifecycle.
     */
    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
