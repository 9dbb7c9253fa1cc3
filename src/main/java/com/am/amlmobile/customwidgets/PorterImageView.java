/*
 * Renames the mask hook of MaskedImageView. MaskedImageView calls onDraw(Canvas, Paint, int, int)
 * while drawing its mask layer, and this class passes that call to paintMaskCanvas unchanged.
 */
package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A masked image view whose subclasses paint the mask in paintMaskCanvas.
 */
public abstract class PorterImageView extends MaskedImageView {

    public PorterImageView(Context context) {
        super(context);
    }

    public PorterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PorterImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected abstract void paintMaskCanvas(Canvas canvas, Paint paint, int w, int h);

    /**
     * This is final, so subclasses draw their mask only through paintMaskCanvas.
     */
    @Override
    protected final void onDraw(Canvas canvas, Paint paint, int w, int h) {
        paintMaskCanvas(canvas, paint, w, h);
    }
}
