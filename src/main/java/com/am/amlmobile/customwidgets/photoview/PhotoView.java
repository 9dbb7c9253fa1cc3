/*
 * Shows a picture through three matrices. baseMatrix fits the drawable centred in the view,
 * suppMatrix holds the user's zoom and pan, and drawMatrix combines the two for drawing. Pinch
 * scaling is clamped to 1x–3x around the fingers. A double tap toggles between 2x at the tap and
 * no zoom, and dragging pans only while zoomed. Any change of size or drawable refits the picture
 * and drops the zoom. onTouchEvent lets the parent intercept only while the picture is unzoomed
 * and no pinch is in progress.
 */
package com.am.amlmobile.customwidgets.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for the gallery: the picture starts fitted to the view and can be zoomed with a
 * pinch (between 1x and 3x) or a double tap, and moved around while zoomed. While the picture is
 * not zoomed, touches are left to the parent so that a pager can swipe.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;

    /**
     * The fit of the drawable into the view, rebuilt by updateBaseMatrix.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom and pan, applied after the fit.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * A reused matrix holding base followed by supp, the one actually drawn.
     */
    private final Matrix drawMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The wanted total scale is clamped, and then the step needed to reach it is
                // applied. Example: scale 2.5 and a pinch factor of 1.5 give 3.75, clamped to 3,
                // so the step is 1.2.
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                float factor = target / getScale();
                // Scaling around the focus point keeps the spot between the fingers in place.
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed, the zoom is reset; otherwise the picture zooms 2x around the tap.
                // From a scale of 1 this stays within MAX_SCALE.
                if (getScale() > 1f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Returning false while unzoomed leaves the drag unhandled here, so the parent can
                // swipe.
                if (getScale() <= 1f) return false;
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    /** The zoom on top of the fitted picture: 1 when not zoomed. */
    public float getScale() {
        // Only the X scale is read, which is enough because suppMatrix is only ever scaled
        // uniformly and translated.
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor can call this before the field initialisers run, and baseMatrix is
        // still null then.
        if (baseMatrix != null) updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // A new size refits the picture and drops the zoom.
        if (changed) updateBaseMatrix();
        return changed;
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        // Clearing suppMatrix here means any refit also ends the zoom.
        suppMatrix.reset();
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the user's zoom after the fit, in view coordinates, which matches the
        // focus points given to postScale.
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // The parent is allowed to intercept only while the picture is unzoomed and no pinch
            // is running, so a pager can swipe.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || scaleDetector.isInProgress());
        }
        return handled || super.onTouchEvent(event);
    }
}
