// Stand-in for SmartRefreshLayout 1.x (not served): a layout that refreshes its content on a pull down and loads more on a pull up, through its listeners.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    /** setPrimaryColorsId: colour resources of the header (background, text). */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);

    /** setEnableLoadMoreWhenContentNotFull */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    /** setEnableAutoLoadMore: loads more as soon as the list is scrolled to its end. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** setEnableOverScrollDrag */
    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    /** setEnableOverScrollBounce */
    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    /** setEnableScrollContentWhenRefreshed */
    RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled);

    /** setOnRefreshListener */
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** autoRefresh: starts a refresh (false if one is running). */
    boolean autoRefresh();

    /** finishRefresh */
    RefreshLayout finishRefresh();

    /** finishRefresh(success) */
    RefreshLayout finishRefresh(boolean success);

    /** finishLoadMore */
    RefreshLayout finishLoadMore();

    /** finishLoadMoreWithNoMoreData: no more loads until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
