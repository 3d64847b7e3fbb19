/*
 * Fragment lifecycle callback that marks each fragment as retained at creation, so the same
 * instance is kept when its activity is re-created; the start callback adds nothing beyond the
 * base class.
 */
package com.quataro.youdaqishi.app.config.lifecyclesOptioins;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class MyFragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        //fragment 设置 setRetainInstance(true)后.屏幕旋转后不会重启
        f.setRetainInstance(true);
    }

    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentStarted(fm, f);
    }
}
