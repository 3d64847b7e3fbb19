// Stand-in for MVPArms (not served): AppLifecycles, as the code names it.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {

    /**
     * attachBaseContext.
     */
    void attachBaseContext(Context base);

    /**
     * onCreate.
     */
    void onCreate(Application application);

    /**
     * onTerminate.
     */
    void onTerminate(Application application);
}
