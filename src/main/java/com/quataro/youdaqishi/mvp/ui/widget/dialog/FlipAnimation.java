/*
 * Spins a view twice around its vertical axis on each animation pass. A 3D Camera produces the
 * rotation and writes it into the transformation matrix. initialize records the view's centre so
 * that applyTransformation rotates about it.
 */
package com.quataro.youdaqishi.mvp.ui.widget.dialog;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 翻转动画
 */
public class FlipAnimation extends Animation {

    private float pivotX = 0.0f;
    private float pivotY = 0.0f;

    public FlipAnimation() {
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        Matrix matrix = transformation.getMatrix();
        Camera camera = new Camera();
        camera.save();
        // interpolatedTime runs from 0 to 1, so each pass turns the view from 0 to 720 degrees.
        camera.rotateY(interpolatedTime * 720);
        camera.getMatrix(matrix);

        camera.restore();
        // Shifting by minus the pivot before the rotation and plus it after keeps the turn
        // centred; for example, a 100-wide view turns about x = 50.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        this.pivotX = width / 2;
        this.pivotY = height / 2;
    }

}
