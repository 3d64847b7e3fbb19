// Stand-in for MVPArms (not served): ConfigModule, as the code names it. Classes named in the
// manifest with <meta-data android:value="ConfigModule"> implement it.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.a.b.p;
import com.jess.arms.base.a.e_2;

import java.util.List;

public interface f_2 {

    /**
     * applyOptions: fills the global configuration.
     */
    void a(Context context, p.a_2 builder);

    /**
     * injectAppLifecycle.
     */
    void b(Context context, List<e_2> lifecycles);

    /**
     * injectActivityLifecycle.
     */
    void c(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    /**
     * injectFragmentLifecycle.
     */
    void a(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
