/*
 * An icon placed in a line of text, with space before and after it, centred on the line.
 */
package com.jallenex.mobile.uicomponent.utility

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Draws only the drawable, padded on both sides. The text under the span is not drawn.
 */
class CustomImageSpan(
    private val drawable: Drawable,
    private val leftPadding: Int,
    private val rightPadding: Int,
) : ReplacementSpan() {

    init {
        // getSize and draw both read the bounds. A drawable with no bounds would take no width and
        // draw nothing, so it gets its intrinsic size.
        if (drawable.bounds.isEmpty) drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        leftPadding + drawable.bounds.width() + rightPadding

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        canvas.save()
        // Vertical offset of the icon in the line: top 0, bottom 40 and an icon 24 high give 0 +
        // (40 − 24) / 2 = 8.
        val transY = top + (bottom - top - drawable.bounds.height()) / 2f
        canvas.translate(x + leftPadding, transY)
        drawable.draw(canvas)
        canvas.restore()
    }
}
