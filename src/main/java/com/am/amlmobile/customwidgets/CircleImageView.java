package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * An image cut to the largest circle that fits the view, as for logos and branch pictures.
 */
public class CircleImageView extends MaskedImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int borderWidth = 0;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** A white ring of this width (pixels) drawn over the circle's edge; 0 draws none. */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas, Paint paint, int w, int h) {
        canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(0xFFFFFFFF);
            int w = getWidth();
            int h = getHeight();
            canvas.drawCircle(w / 2f, h / 2f, (Math.min(w, h) - borderWidth) / 2f, borderPaint);
        }
    }
}
