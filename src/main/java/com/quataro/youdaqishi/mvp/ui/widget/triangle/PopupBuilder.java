/*
 * Collects settings through chained setters. On the first show() it inflates the layout, wraps it
 * in a PopupWindow sized to its content, applies the settings and calls the bind listener. Later
 * show() calls reuse that window, so settings changed after the first show() have no effect.
 * popupWindow is package-private so that PopupAnchor can move the shown window.
 */
package com.quataro.youdaqishi.mvp.ui.widget.triangle;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Small popup built from a layout: set the activity, the layout, an animation and a bind listener,
 * then show() it. PopupAnchor.show moves a shown popup next to an anchor view.
 */
public class PopupBuilder {

    /** Gets the inflated content view once, before the popup first appears. */
    public interface OnBindView {
        /**
         * Also receives the builder, so the bound view's handlers can call dismiss().
         */
        void bindView(View view, PopupBuilder popup);
    }

    private Activity activity;
    private int layoutId;
    /**
     * Passed to PopupWindow as is when never set; in PopupWindow, -1 selects the default
     * animation.
     */
    private int animationStyle = -1;
    private OnBindView listener;
    /**
     * False by default: the popup then neither takes focus nor closes on an outside touch.
     */
    private boolean dismissible;
    PopupWindow popupWindow;

    public static PopupBuilder create() {
        return new PopupBuilder();
    }

    public PopupBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PopupBuilder setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public PopupBuilder setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public PopupBuilder setListener(OnBindView listener) {
        this.listener = listener;
        return this;
    }

    /** A dismissible popup closes on a touch outside it or on back. */
    public PopupBuilder setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        return this;
    }

    /**
     * Inflates the layout and binds it on the first call, then shows the popup in the top end
     * corner of the activity's window.
     */
    public void show() {
        if (popupWindow == null) {
            // Inflated with a null parent, so the layout root's own layout_ attributes are dropped
            // and the window's WRAP_CONTENT size applies.
            View content = LayoutInflater.from(activity).inflate(layoutId, null);
            popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(animationStyle);
            // Focus lets the popup receive the back key, and outside-touchable lets an outside
            // touch close it; the one flag sets both.
            popupWindow.setFocusable(dismissible);
            popupWindow.setOutsideTouchable(dismissible);
            // A background lets the window receive the outside touches that close it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (listener != null) {
                // Runs only while the window is being created, so the content is bound once,
                // before it first appears.
                listener.bindView(content, this);
            }
        }
        // Shown against the decor view at the top end corner with no offset; PopupAnchor.show can
        // move it afterwards.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.END, 0, 0);
    }

    public void dismiss() {
        // Does nothing before the first show() or when the popup is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
