// Stand-in for SmartRefreshLayout 1.x (not served): `a.c_2` = DefaultRefreshInitializer, sets up every new refresh layout.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface c_2 {
    /** initialize */
    void a(@NonNull Context context, @NonNull RefreshLayout layout);
}
