/*
 * Line background span that fills a fixed-color rectangle, padded around the text, behind each
 * line's characters.
 */
package com.am.amlmobile.customwidgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.LineBackgroundSpan;

public class TextBackgroundSpan implements LineBackgroundSpan {

    private int color;
    private int padding;
    private Rect bounds;

    public TextBackgroundSpan(int color, int padding) {
        this.color = color;
        this.padding = padding;
        bounds = new Rect();
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right,
                               int top, int baseline, int bottom,
                               CharSequence text, int start, int end,
                               int lnum) {

        // Measures only this line's characters, so the fill ends with the text rather than at
        // right.
        final float width = Math.round(p.measureText(text, start, end));

        //paint a background for just the requested text
        final int paintColor = p.getColor();

        bounds.set(left - padding,
                top - (padding / 2 * (lnum != 0 ? -1 : 1)),
                left + (int) width + padding,
                bottom + padding / 2);

        p.setColor(this.color);
        c.drawRect(bounds, p);
        // Restores the caller's color so the text itself is drawn unchanged.
        p.setColor(paintColor);
    }
}
