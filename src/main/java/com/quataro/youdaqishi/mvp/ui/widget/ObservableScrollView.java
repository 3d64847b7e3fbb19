/*
 * Forwards ScrollView events to one optional listener. Each touch event goes to the listener
 * before the ScrollView handles it. Each scroll change goes to the listener twice: once with the
 * raw positions and once with a flag telling whether a finger is down. The touching flag set in
 * onTouchEvent links the two paths, so scrolling that goes on after the finger lifts reports
 * isUserAction false.
 */
package com.quataro.youdaqishi.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that hands every scroll position change and every touch event to its listener.
 */
public class ObservableScrollView extends ScrollView {

    /**
     * Listeners implement the callbacks they use: AnomalyActivity the first two, AnomalyScrollListener
     * the third.
     */
    public interface OnScrollListener {
        /** Called after the scroll position moved from (oldx, oldy) to (x, y). */
        default void onScrollChanged(ScrollView source, int x, int y, int oldx, int oldy) {
        }

        /** Called with each touch event before the view scrolls by it. */
        default void touchEvent(MotionEvent event) {
        }

        /** Called after the scroll position moved to (l, t); isUserAction while a finger is down. */
        default void onScroll(int l, int t, boolean isUserAction) {
        }
    }

    /**
     * Only one listener is held; a second setOnScrollListener replaces the first, and null turns
     * forwarding off.
     */
    private OnScrollListener onScrollListener;
    /** True from a touch going down until it is lifted or cancelled. */
    private boolean touching;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (onScrollListener != null) {
            // Both callbacks fire for every change in this order, so a listener that implements
            // both sees each move twice.
            onScrollListener.onScrollChanged(this, x, y, oldx, oldy);
            onScrollListener.onScroll(x, y, touching);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getActionMasked strips the pointer index, so a second finger going down or lifting is
        // neither DOWN nor UP. The flag clears only on the final ACTION_UP or on a cancel.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        if (onScrollListener != null) {
            // The listener sees the event before super scrolls by it, so the onScroll calls caused
            // by this event already carry the updated flag.
            onScrollListener.touchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
