/*
 * Base of the progress views. It holds the progress value that subclasses read in onDraw, drives
 * that value with one ValueAnimator at a time, and invalidates on every update so the subclass
 * redraws.
 */
package com.quataro.youdaqishi.mvp.ui.widget.myprogress.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that draws a progress value and moves it to a new value over time.
 */
abstract class ProgressAnimatedView extends View {

    private ValueAnimator animator;
    /**
     * Starts at 0; animateProgress is the only method here that changes it.
     */
    protected float progress;

    ProgressAnimatedView(Context context) {
        super(context);
    }

    ProgressAnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the progress from its current value to target over duration ms; 0 ms sets it at once.
     * A move still running is replaced.
     */
    public void animateProgress(int target, int duration) {
        if (animator != null) {
            // Cancelling leaves progress at the value it had reached, and the new move starts from
            // there.
            animator.cancel();
        }
        if (duration <= 0) {
            progress = target;
            invalidate();
            return;
        }
        // Starting from the current progress rather than 0 lets a new target continue smoothly,
        // for example from 40 to 80 over 1000 ms.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }
}
