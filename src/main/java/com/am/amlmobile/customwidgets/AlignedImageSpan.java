package com.am.amlmobile.customwidgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An inline image centred on the text's line (between its ascent and descent) rather than sitting
 * on the baseline, so icons line up with the words around them.
 */
public class AlignedImageSpan extends ImageSpan {

    public AlignedImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int lineCentre = y + (metrics.descent + metrics.ascent) / 2;
        int transY = lineCentre - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
