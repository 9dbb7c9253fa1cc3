/*
 * Scales the drawable so it covers the view, then shifts it sideways through the image matrix. A
 * linear animator runs from 0 to 1 over 12 seconds, reverses and repeats forever. Each frame
 * passes its value to pan as the share of the overflow to scroll past. startPanning replaces any
 * running animator, and detaching from the window stops it.
 */
package com.am.amlmobile.customwidgets.panningimageview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture that fills the view's height and slowly pans from side to side while panning is on
 * (startPanning/stopPanning), as on the magazine pages.
 */
public class PanningImageView extends AppCompatImageView {

    private static final long DURATION = 12000L;

    private final Matrix matrix = new Matrix();
    private ValueAnimator animator;

    public PanningImageView(Context context) {
        this(context, null);
    }

    public PanningImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
    }

    public void startPanning() {
        // Cancels the previous animator first so that two animators never drive the matrix at
        // once.
        stopPanning();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> pan((Float) animation.getAnimatedValue()));
        animator.start();
    }

    public void stopPanning() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public boolean isPanning() {
        return animator != null && animator.isRunning();
    }

    /** Shows the picture scaled to the height, moved by the fraction of its overflow. */
    private void pan(float fraction) {
        Drawable drawable = getDrawable();
        // Before layout, or without a sized drawable, there is nothing to compute.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The larger ratio makes the picture cover both dimensions. Example: a 400x300 view and an
        // 800x400 drawable give max(0.75, 0.5) = 0.75, a 600 px wide picture and 200 px of
        // overflow.
        float scale = Math.max(getHeight() / (float) drawable.getIntrinsicHeight(),
                getWidth() / (float) drawable.getIntrinsicWidth());
        float overflow = drawable.getIntrinsicWidth() * scale - getWidth();
        matrix.setScale(scale, scale);
        // At fraction 0 the left edge shows, and at 1 the right edge. In the example above, 0.5
        // shifts the picture 100 px left.
        matrix.postTranslate(-overflow * fraction, 0);
        setImageMatrix(matrix);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so that it no longer updates a view that has left the window.
        stopPanning();
        super.onDetachedFromWindow();
    }
}
