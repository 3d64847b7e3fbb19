/*
 * Draws a full faint ring, then a white arc over it whose sweep is progress divided by maxNum,
 * clamped to one turn. Progress comes from the inherited animateProgress, which invalidates on
 * every change. setMaxNum also invalidates, so changing either value redraws the ring.
 */
package com.quataro.youdaqishi.mvp.ui.widget.myprogress.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Ring that fills clockwise from the top in proportion to progress / maxNum, over a faint full
 * ring.
 */
public class CircleBarView extends ProgressAnimatedView {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Defaults to 100, so progress values from 0 to 100 read directly as percent.
     */
    private float maxNum = 100f;

    public CircleBarView(Context context) {
        super(context);
        init();
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 4 dp in pixels, shared by both rings so the arc lies exactly over the background.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.argb(60, 255, 255, 255));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Round caps stick out half a stroke width past each end of the arc.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    /** The progress value that draws the full ring. */
    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the stroke's outer edge stays inside the square;
        // a 100 px square with an 8 px stroke gives an oval from 4 to 96.
        float inset = backgroundPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // A zero or negative maxNum skips the arc, so no division by it happens, and only the
        // background ring shows.
        if (maxNum > 0) {
            // -90 degrees is twelve o'clock and a positive sweep runs clockwise; progress 25 of
            // 100 sweeps 90 degrees, to three o'clock.
            canvas.drawArc(oval, -90, 360 * Math.min(progress / maxNum, 1f), false, progressPaint);
        }
    }
}
