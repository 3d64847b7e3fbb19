// Stand-in for SmartRefreshLayout 1.x (not served): a layout that refreshes its content on a pull down and loads more on a pull up, through its listeners.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    /** setPrimaryColorsId: colour resources of the header (background, text). */
    RefreshLayout a(int... primaryColorIds);

    /** setEnableLoadMoreWhenContentNotFull */
    RefreshLayout a(boolean enabled);

    /** setEnableAutoLoadMore: loads more as soon as the list is scrolled to its end. */
    RefreshLayout f(boolean enabled);

    /** setEnableOverScrollDrag */
    RefreshLayout d(boolean enabled);

    /** setEnableOverScrollBounce */
    RefreshLayout b(boolean enabled);

    /** setEnableScrollContentWhenRefreshed */
    RefreshLayout g(boolean enabled);

    /** setOnRefreshListener */
    RefreshLayout a(OnRefreshListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** autoRefresh: starts a refresh (false if one is running). */
    boolean c();

    /** finishRefresh */
    RefreshLayout d();

    /** finishRefresh(success) */
    RefreshLayout c(boolean success);

    /** finishLoadMore */
    RefreshLayout a();

    /** finishLoadMoreWithNoMoreData: no more loads until the next refresh. */
    RefreshLayout b();
}
