/*
 * Provides an unspecified sentinel for ColorFilter and a fallback helper keyed on it.
 */
package com.jallenex.mobile.uicomponent.utility.unspecifiedValues

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

val ColorFilter.Companion.Unspecified
    get() = UnspecifiedColorFilter

// Shared marker instance; takeOrElse compares against it by identity.
private val UnspecifiedColorFilter: ColorFilter =
    ColorFilter.tint(color = Color.Unspecified)

fun ColorFilter?.takeOrElse(block: () -> ColorFilter?): ColorFilter? {
    // Null or any other filter, even another unspecified tint, is returned as is.
    return if (this === ColorFilter.Unspecified) block() else this
}
