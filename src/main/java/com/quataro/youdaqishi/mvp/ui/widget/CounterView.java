/*
 * Animates the view's text from one float to another by running a ValueAnimator and setting the
 * formatted value as text on every frame. formatPattern builds a DecimalFormat pattern that fits
 * animateTo's last argument. Each view keeps one animator, so a new animateTo call cancels the
 * count already running before starting its own.
 */
package com.quataro.youdaqishi.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.text.DecimalFormat;

/**
 * TextView that counts its number from one value to another over a given time.
 */
public class CounterView extends AppCompatTextView {

    /**
     * The count in progress, kept so the next animateTo can cancel it; null before the first call.
     */
    private ValueAnimator animator;

    public CounterView(Context context) {
        super(context);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * DecimalFormat pattern with the given number of decimals: 0 gives "0" (whole numbers), 2 gives
     * "0.00".
     */
    public static String formatPattern(int decimals) {
        // Example: decimals 3 appends '.' and then three zeros, giving "0.000"; zero or negative
        // decimals leave just "0".
        StringBuilder pattern = new StringBuilder("0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        return pattern.toString();
    }

    /**
     * Shows the numbers from "from" to "to" over duration ms, each formatted with pattern. A count
     * still running is stopped where it is and replaced by this one.
     */
    public void animateTo(float from, float to, long duration, String pattern) {
        if (animator != null) {
            // Cancelling first stops two animators from writing the text in turn; the text keeps
            // the last value the old count showed.
            animator.cancel();
        }
        // The format is built once per call and captured by the listener, not rebuilt each frame;
        // with "0.00", 3.14159 shows as "3.14".
        final DecimalFormat format = new DecimalFormat(pattern);
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        // getAnimatedValue returns a boxed Float, which DecimalFormat.format(Object) accepts as a
        // Number.
        animator.addUpdateListener(animation -> setText(format.format(animation.getAnimatedValue())));
        animator.start();
    }
}
