/*
 * Draws an indeterminate spinner of five dots orbiting a centre point. start creates the dots with
 * staggered delays and posts one message to a Handler. ProgressCallback then updates every dot,
 * redraws and reposts each interval ms, advancing the shared startTime clock; stop removes the
 * pending message to end the loop. The view starts itself when attached while visible and stops
 * when detached.
 */
package com.quataro.youdaqishi.mvp.ui.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class IndeterminateProgressBar extends View {

    Handler handler;
    ArrayList<Dot> dots = new ArrayList<>();
    int interval = 40;                      //update interval

    private int size, radius, center, dotRadius, color;
    /**
     * Elapsed milliseconds since start; ProgressCallback advances it after each tick, and each dot
     * compares it with its own delay.
     */
    long startTime;
    private boolean running;

    public IndeterminateProgressBar(Context context) {
        super(context);
        this.size = 0;
        this.radius = 15;
        this.center = 20;
        this.dotRadius = 3;
        this.color = Color.WHITE;
        this.startTime = 0;
        this.running = false;
        init(null);
    }

    public IndeterminateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.size = 0;
        this.radius = 15;
        this.center = 20;
        this.dotRadius = 3;
        this.color = Color.WHITE;
        this.startTime = 0;
        this.running = false;
        init(attrs);
    }

    public IndeterminateProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.size = 0;
        this.radius = 15;
        this.center = 20;
        this.dotRadius = 3;
        this.color = Color.WHITE;
        this.startTime = 0;
        this.running = false;
        init(attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        for (Dot dot : dots) {
            dot.draw(canvas);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Only a fixed pixel width gives size > 0; wrap_content and match_parent are negative, so
        // the constructor defaults stay in place.
        this.size = this.getLayoutParams().width;

        if (size > 0) {
            if (size < 50)
                dotRadius = 2;
            else if (size < 80)
                dotRadius = 3;
            else
                dotRadius = 4;

            // Example: a width of 60 gives dotRadius 3, radius 60/2 - 6 = 24 and center 30.
            radius = size / 2 - dotRadius * 2;

            if (radius <= 0)
                radius = 15;

            center = size / 2;
        }
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void stop() {
        handler.removeMessages(0);
        this.running = false;
        invalidate();
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // android:background is read as raw text. A "#rrggbb" value is parsed directly;
            // otherwise the leading "@" is stripped and the number is looked up as a color
            // resource. The background is then cleared, so that color only tints the dots.
            String color = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background");

            if (color != null) {
                if (color.startsWith("#")) {
                    this.color = Color.parseColor(color);
                } else {
                    this.color = getResources().getColor(Integer.parseInt(color.replaceAll("@", "")));
                }
            }
            setBackgroundResource(android.R.color.transparent);
        }
        handler = new Handler(new ProgressCallback(this));

    }

    public void start() {
        // A call while running is ignored, since a second posted message would start a second tick
        // chain.
        if (running) return;

        running = true;
        startTime = 0;
        dots = new ArrayList<>();
        // Each dot's first argument offsets its path, and its third is its start delay: 0, 160,
        // 320, 480 and 640 ms at the 40 ms interval.
        dots.add(new Dot(0, color, 0));
        dots.add(new Dot((float) 0.25, color, interval * 4));
        dots.add(new Dot((float) 0.50, color, interval * 8));
        dots.add(new Dot((float) 0.75, color, interval * 12));
        dots.add(new Dot((float) 1.00, color, interval * 16));

        handler.sendEmptyMessage(0);
    }

    class Dot {
        private Paint paint;
        private int color;
        private float progress, x, y;
        private double angle = 0;
        private int step = 0;
        boolean visible;
        private long delay;

        public Dot(float angle, int color, int startDelay) {
            this.paint = new Paint();
            this.progress = 0;
            this.visible = true;
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            this.color = color;
            this.angle = angle;
            this.delay = startDelay;
            paint.setColor(this.color);
        }

        public float cosineEase(float x) {
            return (float) (Math.cos((x + 1) * Math.PI) / 2) + 0.5f;
        }

        public void update() {
            // Until the clock reaches the delay, the dot keeps its last position; before its first
            // update x and y are 0, so draw skips it.
            if (startTime < delay) {
                return;
            }

            visible = true;
            // About 34 steps of 0.03 finish one phase, roughly 1.36 s at 40 ms per tick.
            progress += 0.03;

            if (progress > 1) {
                progress = 0;
                // Phases cycle 0, 1, 2. After phase 2 the dot hides and waits 22 intervals (880
                // ms); after the other phases it pauses 3 intervals (120 ms).
                step++;
                step = step == 3 ? (0) : step;
                delay = step == 0 ? (startTime + interval * 22) : (startTime + interval * 3);
                visible = step == 0 ? false : true;
            }

            // Phase 0 eases from π/2 to 3π/2 minus the dot's offset. Phase 1 makes one full turn
            // from there. Phase 2 continues to 5π/2, the same spot as π/2, so all dots meet again
            // there.
            double angle = ((step == 0) ? (0.0) : (((step) * Math.PI)) / (step))
                    + Math.PI / 2
                    - ((step == 0) ? (0.0) : this.angle)
                    + ((((step == 1) ? 2 : 1) * Math.PI) - ((step == 0) ? (this.angle) : (0.0))
                    + ((step == 2) ? (this.angle) : (0.0))) * cosineEase(progress);

            // draw translates by (x, y) and then draws at (x, y), which doubles these halved
            // values. With radius 24 and center 30, a dot at angle 0 lands at x = 2 × (12 + 15) =
            // 54.
            this.x = (float) ((radius / 2) * Math.cos(angle)) + center / 2;
            this.y = (float) ((radius / 2) * Math.sin(angle)) + center / 2;
        }

        public void draw(Canvas canvas) {
            if (!visible || x == 0 || y == 0)
                return;

            canvas.save();
            canvas.translate(x, y);
            canvas.drawCircle(x, y, dotRadius, paint);
            canvas.restore();
        }
    }
}
