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

import com.scwang.smartrefresh.layout.a.b_2;
import com.scwang.smartrefresh.layout.a.c_2;
import com.scwang.smartrefresh.layout.a.g_2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static c_2 defaultInitializer;
    private static b_2 defaultHeaderCreator;

    private final int touchSlop;
    private final float pullDistance;
    private g_2 header;
    private View content;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private boolean autoLoadMore;
    private boolean loadMoreWhenContentNotFull;
    private float downY;

    public static void setDefaultRefreshInitializer(c_2 initializer) {
        defaultInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(b_2 creator) {
        defaultHeaderCreator = creator;
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 60 * getResources().getDisplayMetrics().density;
        if (defaultInitializer != null) {
            defaultInitializer.a(context, this);
        }
        if (defaultHeaderCreator != null) {
            header = defaultHeaderCreator.a(context, this);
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

    private void startLoadMore() {
        loading = true;
        loadMoreListener.b(this);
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
            if (dy > pullDistance) {
                c();
            } else if (dy < -pullDistance && canLoadMore()) {
                startLoadMore();
            }
        }
        return true;
    }

    @Override
    public RefreshLayout a(int... primaryColorIds) {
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
    public RefreshLayout a(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout f(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    /** The content is never dragged past its edges here, so there is nothing to switch. */
    @Override
    public RefreshLayout d(boolean enabled) {
        return this;
    }

    /** The content never bounces here, so there is nothing to switch. */
    @Override
    public RefreshLayout b(boolean enabled) {
        return this;
    }

    /** The header simply disappears when a refresh ends, so there is no scroll to switch. */
    @Override
    public RefreshLayout g(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout a(OnRefreshListener listener) {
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
    public boolean c() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        if (header != null) {
            header.onStartAnimator(this);
            header.getView().setVisibility(VISIBLE);
        }
        post(() -> {
            if (refreshing && refreshListener != null) {
                refreshListener.a(this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout d() {
        return c(true);
    }

    @Override
    public RefreshLayout c(boolean success) {
        if (refreshing && header != null) {
            header.onFinish(this, success);
            header.getView().setVisibility(GONE);
        }
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout a() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout b() {
        loading = false;
        noMoreData = true;
        return this;
    }
}
