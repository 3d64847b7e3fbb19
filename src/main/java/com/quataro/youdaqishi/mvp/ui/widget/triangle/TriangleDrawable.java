/*
 * Fills a single-color triangle whose apex points toward one side of the drawable's bounds. The
 * path and paint are rebuilt on every draw.
 */
package com.quataro.youdaqishi.mvp.ui.widget.triangle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class TriangleDrawable extends Drawable {

    /**
     * Any other direction value makes the triangle point right.
     */
    public static final int TOP = 12;
    public static final int BOTTOM = 13;
    public static final int LEFT = 14;

    private int direction;
    private int color = Color.WHITE;

    public TriangleDrawable(int direction, int color) {
        this.direction = direction;
        this.color = color;
    }

    private Path buildPath(){
        // Points use 0 and the right and bottom edges as extents, so the shape matches the bounds
        // when they start at (0, 0).
        Rect r = getBounds();

        Path path = new Path();
        if (direction == TOP){
            // Example: bounds (0, 0, 20, 10) give an apex at (10, 0) and base corners at (0, 10)
            // and (20, 10).
            path.moveTo(r.right / 2, 0);            // 箭头
            path.lineTo(0, r.bottom);               // 左下角
            path.lineTo(r.right, r.bottom);         // 右下角
            path.close();
        }else if (direction == BOTTOM){
            path.moveTo(r.right / 2, r.bottom);     // 箭头
            path.lineTo(0, 0);                      // 左上角
            path.lineTo(r.right, 0);                // 右上角
            path.close();
        }else if (direction == LEFT){
            path.moveTo(0, r.bottom / 2);           // 箭头
            path.lineTo(r.right, 0);                // 右上角
            path.lineTo(r.right, r.bottom);         // 右下角
            path.close();
        }else {
            // This fallback mirrors LEFT, with the apex at the middle of the right edge.
            path.moveTo(r.right, r.bottom / 2);     // 箭头
            path.lineTo(0, 0);                      // 左上角
            path.lineTo(0, r.bottom);               // 左下角
            path.close();
        }

        return path;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);

        Path path = buildPath();
        canvas.drawPath(path, mPaint);
    }

    /**
     * Alpha and color filter requests are ignored; only the color given to the constructor is
     * drawn.
     */
    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reports TRANSPARENT whatever the fill color.
        return PixelFormat.TRANSPARENT;
    }

}
