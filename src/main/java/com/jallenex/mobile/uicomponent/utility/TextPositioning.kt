/*
 * Holds a text alignment and a line height, both unspecified by default, and fills gaps from
 * fallbacks. The TextPositioning overload of withDefault passes its argument's fields to the
 * parameter overload. That overload builds a new instance that keeps each specified field of this
 * object and takes the fallback otherwise, so an unspecified fallback leaves the field
 * unspecified.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.takeOrElse

import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.takeOrElse

/**
 * Merging never changes this instance; a.withDefault(b).withDefault(c) lets a's values win over
 * b's, and b's over c's.
 */
data class TextPositioning(
        val textAlign: TextAlign = TextAlign.Unspecified,
        val lineHeight: TextUnit = TextUnit.Unspecified
)  {

    /**
     * Returns a copy of this [TextPositioning] replacing unspecified values with values from
     * given [default] [TextPositioning].
     */
    fun withDefault(default: TextPositioning): TextPositioning =
            withDefault(
                    textAlign = default.textAlign,
                    lineHeight = default.lineHeight
            )

    /**
     * Returns a copy of this [TextPositioning] replacing unspecified values with parameter values of
     * [textAlign], [lineHeight].
     */
    @Stable
    fun withDefault(
            textAlign: TextAlign = TextAlign.Unspecified,
            lineHeight: TextUnit = TextUnit.Unspecified
    ): TextPositioning = TextPositioning(
            textAlign = this.textAlign.takeOrElse { textAlign },
            lineHeight = this.lineHeight.takeOrElse { lineHeight }
    )
}
