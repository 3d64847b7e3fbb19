/*
 * Applies a multiply colour filter whenever the view's drawable state reports pressed, and clears
 * it otherwise.
 */
package com.quataro.youdaqishi.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that darkens its image while pressed, so plain icons (toolbar arrows) show touch
 * feedback without a selector drawable.
 */
public class ColorFilterImageView extends ImageView {

    /** Grey multiplied into the image while pressed. */
    private static final int PRESSED_COLOR = Color.LTGRAY;

    public ColorFilterImageView(Context context) {
        super(context);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            // Color.LTGRAY is 0xFFCCCCCC, so MULTIPLY scales each channel to about 80 percent: a
            // white pixel becomes 204, 204, 204.
            setColorFilter(PRESSED_COLOR, PorterDuff.Mode.MULTIPLY);
        } else {
            // Clears any colour filter, including one a caller set, on every state change while
            // not pressed.
            clearColorFilter();
        }
    }
}
