// Stand-in for the slide-to-unlock view (not served): a track with a hint and a thumb the user drags to the right end; reaching the end reports success to the callback.
package com.huhuan.slidetounlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomSlideToUnlockView extends View {

    public interface CallBack {
        /** The thumb was let go before the end; it goes back to the start. */
        void onTimeOutCallBack();

        /** The thumb reached the end. */
        void onSuccessCallBack();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CallBack mCallBack;
    private boolean canSlide = true;
    private String textHint = "";
    private float offset;
    private float downX;
    private boolean dragging;

    public CustomSlideToUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setmCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    public void setTextHint(String textHint) {
        this.textHint = textHint;
        invalidate();
    }

    /** The thumb is a square as high as the view. */
    private float thumbSize() {
        return getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(textHint, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
        paint.setColor(canSlide ? Color.WHITE : Color.GRAY);
        canvas.drawRect(offset, 0, offset + thumbSize(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A slide starts on the thumb only.
                dragging = canSlide && event.getX() <= thumbSize();
                downX = event.getX();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    offset = Math.max(0, Math.min(event.getX() - downX, getWidth() - thumbSize()));
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                boolean reachedEnd = offset >= getWidth() - thumbSize();
                offset = 0;
                invalidate();
                if (mCallBack != null) {
                    if (reachedEnd) {
                        mCallBack.onSuccessCallBack();
                    } else {
                        mCallBack.onTimeOutCallBack();
                    }
                }
                return true;
        }
        return false;
    }
}
