/*
 * Sets up a GradientDrawable in its constructor as a rectangle with one solid colour and the same
 * radius on every corner; nothing is overridden, so it draws as GradientDrawable does.
 */
package com.quataro.youdaqishi.mvp.ui.widget.triangle;

import android.graphics.drawable.GradientDrawable;

/**
 * Fills its bounds with one color and rounds the four corners by radius pixels. Used as the
 * background of popup bodies.
 */
public class RoundedDrawable extends GradientDrawable {

    public RoundedDrawable(int radius, int color) {
        setShape(RECTANGLE);
        setCornerRadius(radius);
        setColor(color);
    }
}
