// Stand-in for SmartRefreshLayout 1.x (not served): hosts its content below a header; a pull down at the top refreshes and a pull up (or a scroll) at the end loads more, through the listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshInitializer defaultInitializer;
    private static DefaultRefreshHeaderCreator defaultHeaderCreator;

    private final int touchSlop;
    private final float pullDistance;
    private RefreshHeader header;
    private View content;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean refreshing;
    /** Set from autoRefresh until the refresh listener is called. */
    private boolean refreshPending;
    private boolean loading;
    private boolean noMoreData;
    /**
     * This starts false in the stub, while in the library auto load more is on by default, so
     * scrolling to the end loads more here only after setEnableAutoLoadMore(true).
     */
    private boolean autoLoadMore;
    private boolean loadMoreWhenContentNotFull;
    private float downY;

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        defaultInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        defaultHeaderCreator = creator;
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 60 * getResources().getDisplayMetrics().density;
        if (defaultInitializer != null) {
            defaultInitializer.initialize(context, this);
        }
        if (defaultHeaderCreator != null) {
            header = defaultHeaderCreator.createRefreshHeader(context, this);
            if (primaryColors != null) {
                header.setPrimaryColors(primaryColors);
            }
            header.getView().setVisibility(GONE);
            addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The content is the child from the layout file, below the header. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(getChildCount() - 1);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (autoLoadMore && dy > 0 && canLoadMore()) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private boolean canLoadMore() {
        return loadMoreListener != null && !noMoreData && !refreshing && !loading && content != null
                && !content.canScrollVertically(1)
                && (loadMoreWhenContentNotFull || content.canScrollVertically(-1));
    }

    /**
     * The library shows a footer while loading and once there is no more data, but this stub has
     * no footer view, so a load only flips the flags and calls the listener.
     */
    private void startLoadMore() {
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            return (dy > touchSlop && (content == null || !content.canScrollVertically(-1)))
                    || (dy < -touchSlop && canLoadMore());
        }
        return false;
    }

    /** A pull longer than pullDistance starts the refresh (down) or the load (up) when let go. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            // The library drags the header along with the finger and refreshes once the pull
            // passes the header's height, but here nothing moves until release and the threshold
            // is a fixed 60 dp.
            if (dy > pullDistance) {
                autoRefresh();
            } else if (dy < -pullDistance && canLoadMore()) {
                startLoadMore();
            }
        }
        return true;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        primaryColors = new int[primaryColorIds.length];
        for (int i = 0; i < primaryColorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), primaryColorIds[i]);
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    /** The content is never dragged past its edges here, so there is nothing to switch. */
    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    /** The content never bounces here, so there is nothing to switch. */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    /** The header simply disappears when a refresh ends, so there is no scroll to switch. */
    @Override
    public RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** Shows the header and calls the refresh listener once the layout's queue runs. */
    @Override
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        if (header != null) {
            header.onStartAnimator(this);
            header.getView().setVisibility(VISIBLE);
        }
        refreshPending = true;
        post(() -> {
            refreshPending = false;
            if (refreshing && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // As in the library, a finish that comes before the refresh has begun (an earlier load
        // ending) leaves it to begin.
        if (refreshPending) {
            return this;
        }
        // The library keeps the finished header shown for a moment and slides it away, but here it
        // is hidden at once.
        if (refreshing && header != null) {
            header.onFinish(this, success);
            header.getView().setVisibility(GONE);
        }
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }
}
