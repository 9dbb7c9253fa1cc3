/*
 * Draws a run of text in a given typeface (a font resource that TypefaceSpan cannot name), keeping
 * bold or italic that the run had and the typeface lacks as fake bold or skew.
 */
package com.jallenex.mobile.uicomponent.utility

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, private val newType: Typeface?) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) = apply(ds)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: TextPaint) {
        val type = newType ?: return
        val oldStyle = paint.typeface?.style ?: 0
        val fake = oldStyle and type.style.inv()
        if (fake and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (fake and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = type
    }
}
