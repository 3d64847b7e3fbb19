// Stand-in for SmartRefreshLayout 1.x (not served): a layout that refreshes its content on a pull down and loads more on a pull up, through its listeners.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    /** Colour resources of the header (background, text). */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    /** Loads more as soon as the list is scrolled to its end. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Starts a refresh (false if one is running). */
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    /** After a successful refresh the header shows its time. */
    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    /** No more loads until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
