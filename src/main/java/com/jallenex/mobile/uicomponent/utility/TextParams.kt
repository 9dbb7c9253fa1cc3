/*
 * Merges text settings into a Compose TextStyle. Two plus operators take color, font, decoration
 * and spacing from TextVisuals, and alignment and line height from TextPositioning. Either operand
 * order gives the same style, and fields they don't set keep TextStyle defaults. Two takeOrElse
 * helpers put in a lazily built fallback only when a value is Unspecified.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle

/**
 * Copies only the listed fields. Anything else TextStyle supports stays at its default.
 */
internal operator fun TextVisuals.plus(positioning: TextPositioning) =
    TextStyle(
        color = color,
        fontFamily = fontFamily,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        textAlign = positioning.textAlign,
        lineHeight = positioning.lineHeight,
        textDecoration = textDecoration,
        letterSpacing = letterSpacing,
    )

/**
 * TextAutoSize is matched by type, so any instance of Unspecified runs block. Every other value is
 * returned unchanged.
 */
@Stable
internal fun TextAutoSize.takeOrElse(block: () -> TextAutoSize) =
    when (this) {
        is TextAutoSize.Unspecified -> block()
        else -> this
    }

/**
 * TagFormatting is matched by equality with Unspecified. block runs only then.
 */
@Stable
internal infix fun TagFormatting.takeOrElse(block: () -> TagFormatting) =
    if (this == TagFormatting.Unspecified) block() else this

/**
 * Mirrors the other plus, so positioning + visuals equals visuals + positioning.
 */
internal operator fun TextPositioning.plus(visuals: TextVisuals) =
    TextStyle(
        color = visuals.color,
        fontFamily = visuals.fontFamily,
        fontSize = visuals.fontSize,
        fontStyle = visuals.fontStyle,
        fontWeight = visuals.fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        textDecoration = visuals.textDecoration,
        letterSpacing = visuals.letterSpacing,
    )
