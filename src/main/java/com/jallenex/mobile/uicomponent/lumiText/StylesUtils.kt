/*
 * Merges text styles by precedence: any attribute a style leaves unset (Unspecified color, unit or
 * alignment, or a null font or decoration field) is filled from a fallback. getStyle joins visuals
 * and positioning, then falls back first to style and then to localStyle. Both withDefault
 * overloads fill the same nine attributes: one takes them from another TextStyle, the other from
 * separate values whose defaults are all unset.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.takeOrElse

import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.plus
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.takeOrElse

/**
 * Precedence is visuals plus positioning, then style, then localStyle. For example, if only
 * positioning sets textAlign Center, style sets fontSize 14.sp, and localStyle sets fontSize 16.sp
 * and color Black, the result is centered, 14.sp and Black.
 */
fun getStyle(
    visuals: TextVisuals,
    positioning: TextPositioning,
    style: TextStyle,
    localStyle: TextStyle,
): TextStyle {
    // Each withDefault call starts from a copy of its argument. So attributes outside the nine
    // merged ones, such as shadow, come from localStyle, not from style.
    val theme: TextStyle = (visuals + positioning)
        .withDefault(style)
        .withDefault(localStyle)
    return theme
}

/**
 * Returns [default] with every attribute that is specified in this style taken from this style.
 */
fun TextStyle.withDefault(default: TextStyle): TextStyle = default.copy(
    color = color.takeOrElse { default.color },
    fontSize = fontSize.takeOrElse { default.fontSize },
    fontStyle = fontStyle ?: default.fontStyle,
    fontWeight = fontWeight ?: default.fontWeight,
    fontFamily = fontFamily ?: default.fontFamily,
    letterSpacing = letterSpacing.takeOrElse { default.letterSpacing },
    textDecoration = textDecoration ?: default.textDecoration,
    textAlign = textAlign.takeOrElse { default.textAlign },
    lineHeight = lineHeight.takeOrElse { default.lineHeight },
)

/**
 * Fills the unspecified attributes of this style with the given values.
 */
fun TextStyle.withDefault(
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
): TextStyle = copy(
    color = this.color.takeOrElse { color },
    fontSize = this.fontSize.takeOrElse { fontSize },
    fontStyle = this.fontStyle ?: fontStyle,
    fontWeight = this.fontWeight ?: fontWeight,
    fontFamily = this.fontFamily ?: fontFamily,
    letterSpacing = this.letterSpacing.takeOrElse { letterSpacing },
    textDecoration = this.textDecoration ?: textDecoration,
    textAlign = this.textAlign.takeOrElse { textAlign },
    lineHeight = this.lineHeight.takeOrElse { lineHeight },
)
