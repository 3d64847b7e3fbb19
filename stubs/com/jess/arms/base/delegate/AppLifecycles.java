// Stand-in for MVPArms (not served): AppLifecycles, the application lifecycle callbacks the
// app delegate hands on.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {

    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
