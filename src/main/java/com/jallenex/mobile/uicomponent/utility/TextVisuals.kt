/*
 * Groups the color, size, font, spacing and decoration settings of text, each unspecified or null
 * by default, and fills gaps from fallbacks. The TextVisuals overload of withDefault passes every
 * field of its argument to the parameter overload. That overload builds a new instance field by
 * field, keeping this object's value when it is specified (color and TextUnit fields) or non-null
 * (font and decoration fields) and taking the fallback otherwise. Chained calls apply layers of
 * defaults in order, with earlier layers winning.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.takeOrElse

/**
 * Color and TextUnit fields mark absence with their Unspecified value, the others with null. A
 * size of 0.sp or a transparent color counts as specified and is kept. For example, fontSize 14.sp
 * merged with a default of 16.sp stays 14.sp, while an unspecified size becomes 16.sp.
 */
data class TextVisuals (
        val color: Color = Color.Unspecified,
        val fontSize: TextUnit = TextUnit.Unspecified,
        val fontStyle: FontStyle? = null,
        val fontWeight: FontWeight? = null,
        val fontFamily: FontFamily? = null,
        val letterSpacing: TextUnit = TextUnit.Unspecified,
        val textDecoration: TextDecoration? = null
){
    /**
     * Returns a copy of this [TextVisuals] replacing unspecified values with values from
     * given [default] [TextVisuals].
     */
    fun withDefault(default: TextVisuals): TextVisuals =
            withDefault(
                    color = default.color,
                    fontSize = default.fontSize,
                    fontStyle = default.fontStyle,
                    fontWeight = default.fontWeight,
                    fontFamily = default.fontFamily,
                    letterSpacing = default.letterSpacing,
                    textDecoration = default.textDecoration
            )

    /**
     * Returns a copy of this [TextVisuals] replacing unspecified values with parameter values of
     * [color], [fontSize], [fontStyle], [fontWeight], [fontFamily], [letterSpacing] and [textDecoration].
     */
    @Stable
    fun withDefault(
            color: Color = Color.Unspecified,
            fontSize: TextUnit = TextUnit.Unspecified,
            fontStyle: FontStyle? = null,
            fontWeight: FontWeight? = null,
            fontFamily: FontFamily? = null,
            letterSpacing: TextUnit = TextUnit.Unspecified,
            textDecoration: TextDecoration? = null
    ): TextVisuals = TextVisuals(
            color = this.color.takeOrElse { color },
            fontSize = this.fontSize.takeOrElse { fontSize },
            fontStyle = this.fontStyle ?: fontStyle,
            fontWeight = this.fontWeight ?: fontWeight,
            fontFamily = this.fontFamily ?: fontFamily,
            letterSpacing = this.letterSpacing.takeOrElse { letterSpacing },
            textDecoration = this.textDecoration ?: textDecoration
    )
}
