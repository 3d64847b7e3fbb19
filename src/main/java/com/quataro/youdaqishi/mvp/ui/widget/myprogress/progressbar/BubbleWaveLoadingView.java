/*
 * On each frame, draws a faint disc, then clips to that disc, fills water to a height proportional
 * to progress with a sine wave on top, and draws three bubbles. The view keeps no animation of its
 * own. The inherited animateProgress changes progress and invalidates, and onDraw computes every
 * shape's position from progress. So the wave moves and the bubbles rise only while progress is
 * changing.
 */
package com.quataro.youdaqishi.mvp.ui.widget.myprogress.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Round vessel that fills with water as progress goes from 0 to 100. The water's surface is a
 * wave, and a few bubbles rise through the water.
 */
public class BubbleWaveLoadingView extends ProgressAnimatedView {

    private static final float MAX_PROGRESS = 100f;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circlePath = new Path();
    private final Path wavePath = new Path();

    public BubbleWaveLoadingView(Context context) {
        super(context);
        init();
    }

    public BubbleWaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.argb(40, 255, 255, 255));
        waterPaint.setStyle(Paint.Style.FILL);
        waterPaint.setColor(Color.argb(90, 255, 255, 255));
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setColor(Color.argb(150, 255, 255, 255));
    }

    /**
     * The wave and the bubbles move with the progress itself: the wave shifts by one length and
     * each bubble rises once per 10 points.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The disc uses the smaller side, so it fits a view that is not square, centred in it.
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float radius = size / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, circlePaint);

        // Clamped at 100 so the water never rises above the top; progress 40 gives level 0.4. Zero
        // or negative progress returns below, leaving only the empty disc.
        float level = Math.min(progress, MAX_PROGRESS) / MAX_PROGRESS;
        if (level <= 0) {
            return;
        }
        // Level 0 is the disc's bottom (cy + radius) and level 1 its top; with radius 50 and level
        // 0.4 the surface is 40 px above the bottom.
        float surface = cy + radius - 2 * radius * level;
        float amplitude = radius / 12;
        // The phase turns once every 10 progress points: progress 25 gives 5 of 10, half a turn.
        float phase = (float) (2 * Math.PI * (progress % 10) / 10);

        canvas.save();
        circlePath.reset();
        circlePath.addCircle(cx, cy, radius, Path.Direction.CW);
        // The clip trims the rectangular water and the bubbles to the disc; save and restore
        // confine the clip to this draw.
        canvas.clipPath(circlePath);

        wavePath.reset();
        wavePath.moveTo(cx - radius, cy + radius);
        for (float x = cx - radius; x <= cx + radius; x += 4) {
            // One full wave spans the disc's width (size), shifted by the phase.
            double angle = 2 * Math.PI * (x - cx + radius) / size + phase;
            wavePath.lineTo(x, (float) (surface + amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(cx + radius, cy + radius);
        wavePath.close();
        canvas.drawPath(wavePath, waterPaint);

        // Three bubbles at fixed columns, each rising from the bottom to the surface.
        float bubbleRadius = radius / 16;
        // Height of the water column, which the bubbles climb from the bottom to the surface.
        float depth = cy + radius - surface;
        for (int i = 0; i < 3; i++) {
            // Each bubble's rise repeats every 10 points, offset 3.3 points per bubble: at
            // progress 5 the three are at 0.5, 0.83 and 0.16 of the way up.
            float rise = ((progress + i * 3.3f) % 10) / 10;
            // Columns are at cx - radius/2, cx and cx + radius/2 for i = 0, 1, 2.
            float bx = cx + (i - 1) * radius / 2;
            // Starts one bubble radius above the disc's bottom so the bubble sits inside it; as
            // rise nears 1 its centre nears the surface.
            float by = cy + radius - bubbleRadius - rise * depth;
            canvas.drawCircle(bx, by, bubbleRadius, bubblePaint);
        }
        canvas.restore();
    }
}
