/*
 * Registered by GlobalConfiguration as a fragment lifecycle listener, it makes every fragment it
 * sees survive configuration changes such as rotation.
 */
package com.quataro.youdaqishi.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class FragmentRetainCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    final GlobalConfiguration configuration;

    FragmentRetainCallbacks(GlobalConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // This is set at creation, before the fragment first goes through a configuration change.
        f.setRetainInstance(true);
    }
}
