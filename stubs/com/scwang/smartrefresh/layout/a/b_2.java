// Stand-in for SmartRefreshLayout 1.x (not served): `a.b_2` = DefaultRefreshHeaderCreator, makes the header of every new refresh layout.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface b_2 {
    /** createRefreshHeader */
    @NonNull
    g_2 a(@NonNull Context context, @NonNull RefreshLayout layout);
}
