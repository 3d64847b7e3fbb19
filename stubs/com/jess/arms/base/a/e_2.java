// Stand-in for MVPArms (not served): AppLifecycles, as the code names it.
package com.jess.arms.base.a;

import android.app.Application;
import android.content.Context;

public interface e_2 {

    /**
     * attachBaseContext.
     */
    void a(Context base);

    /**
     * onCreate.
     */
    void a(Application application);

    /**
     * onTerminate.
     */
    void b(Application application);
}
