/*
 * addWater creates a WaterView and adds it to the container at full size. When attached, each
 * WaterView starts an endless linear animator that moves a sideways offset through one wave
 * length. On every frame it redraws a filled sine path. The layer number sets both the loop time
 * and the alpha. Cancelling the animator on detach stops it from running after the view leaves the
 * window.
 */
package com.quataro.youdaqishi.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

/**
 * Adds drifting water layers to a WaterContainer: translucent white waves along the bottom of the
 * container that slide sideways without end.
 */
public class WaterUtils {

    /**
     * Adds one layer on top of those already added. waveLength and amplitude (the wave's height)
     * are both in pixels. A higher layer number is more transparent and drifts more
     * slowly, so layers 1, 2 and 3 read as front, middle and back.
     */
    public static void addWater(Context context, WaterContainer container, int layer, int waveLength, int amplitude) {
        WaterView water = new WaterView(context, layer, waveLength, amplitude);
        // MATCH_PARENT in both directions gives every layer the container's size, so all the waves
        // share the same bottom edge.
        container.addView(water, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * One wave layer. The wave is filled down to the bottom edge, with its middle line twice the
     * amplitude above it. The animation runs only while the view is attached.
     */
    private static class WaterView extends View {

        private final int waveLength;
        private final int amplitude;
        private final long duration;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private ValueAnimator animator;
        /** Sideways shift of the wave, from 0 up to one wave length. */
        private float offset;

        WaterView(Context context, int layer, int waveLength, int amplitude) {
            super(context);
            // At least 1, so the angle computed in onDraw never divides by zero.
            this.waveLength = Math.max(1, waveLength);
            this.amplitude = amplitude;
            // One wave length per 2 s times the layer: layer 1 loops in 2 s and layer 3 in 6 s.
            // layer must be at least 1, because the alpha below divides by it.
            this.duration = 2000L * layer;
            paint.setStyle(Paint.Style.FILL);
            // Integer division gives alpha 120, 60 and 40 for layers 1, 2 and 3.
            paint.setColor(Color.argb(120 / layer, 255, 255, 255));
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Animating from 0 to one full wave length and restarting at 0 shows no jump, because
            // shifting a sine by a whole period draws the same curve.
            animator = ValueAnimator.ofFloat(0, waveLength);
            animator.setDuration(duration);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(animation -> {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }

        @Override
        protected void onDetachedFromWindow() {
            if (animator != null) {
                // Cancelled on detach and rebuilt on the next attach, so a view that is detached
                // and reattached runs exactly one animator.
                animator.cancel();
                animator = null;
            }
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            // With height 100 and amplitude 10 the middle line is at 80, so the curve swings
            // between 70 and 90 and never touches the bottom.
            float middle = height - 2f * amplitude;
            path.reset();
            path.moveTo(0, height);
            // The curve is sampled every 4 px and joined by straight lines; the last sample can
            // fall short of width when width is not a multiple of 4.
            for (int x = 0; x <= width; x += 4) {
                // Adding offset to x makes the wave move left as offset grows.
                double angle = 2 * Math.PI * (x + offset) / waveLength;
                path.lineTo(x, (float) (middle + amplitude * Math.sin(angle)));
            }
            // Going down to the bottom right corner and closing back to the start fills everything
            // under the curve.
            path.lineTo(width, height);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
