// Stand-in for ARouter's NavigationCallback (the served router finds no routes here): told how a
// navigation went.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface NavigationCallback {
    /** A route for the path was found. */
    void onFound(Postcard postcard);

    /** No route for the path. */
    void onLost(Postcard postcard);

    /** The target activity was started. */
    void onArrival(Postcard postcard);

    /** An interceptor stopped the navigation (no interceptors exist here). */
    void onInterrupt(Postcard postcard);
}
