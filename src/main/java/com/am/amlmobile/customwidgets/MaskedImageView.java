package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture shows only through a mask: the subclass draws the mask's shape
 * (opaque where the picture should show) in {@link #onDraw(Canvas, Paint, int, int)}, and the
 * picture is cut to it.
 */
public abstract class MaskedImageView extends AppCompatImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint layerPaint = new Paint();

    public MaskedImageView(Context context) {
        super(context);
        init();
    }

    public MaskedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        maskPaint.setColor(Color.BLACK);
        layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** Draws the mask of a w by h view; the picture shows where this drawing is opaque. */
    protected abstract void onDraw(Canvas canvas, Paint paint, int w, int h);

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            super.onDraw(canvas);
            return;
        }
        int picture = canvas.saveLayer(0, 0, w, h, null);
        super.onDraw(canvas);
        int mask = canvas.saveLayer(0, 0, w, h, layerPaint);
        onDraw(canvas, maskPaint, w, h);
        canvas.restoreToCount(mask);
        canvas.restoreToCount(picture);
    }
}
