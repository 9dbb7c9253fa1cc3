/*
 * The link text's icon: drawn over the placeholder characters, centred on the text line between
 * its ascent and descent, with the given gap (in pixels) on each side, so an icon before the title
 * and one after it are both set apart from the text.
 */
package com.jallenex.mobile.uicomponent.cxLrpLinkText

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

class CenteredImageSpan(private val drawable: Drawable, private val padding: Int) : ReplacementSpan() {

    init {
        if (drawable.bounds.isEmpty) drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The line keeps the text's own height; the icon takes its width plus the gaps.
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            fm.ascent = pfm.ascent
            fm.descent = pfm.descent
            fm.top = pfm.top
            fm.bottom = pfm.bottom
        }
        return drawable.bounds.width() + 2 * padding
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val fm = paint.fontMetricsInt
        // The middle of the text between ascent and descent, measured from the baseline y.
        val centreY = y + (fm.ascent + fm.descent) / 2f
        canvas.save()
        canvas.translate(x + padding, centreY - drawable.bounds.height() / 2f)
        drawable.draw(canvas)
        canvas.restore()
    }
}
