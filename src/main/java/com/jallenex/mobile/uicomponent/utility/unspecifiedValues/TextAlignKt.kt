/*
 * Replaces TextAlign.Unspecified with a lazily computed fallback and returns any other alignment
 * unchanged.
 */
package com.jallenex.mobile.uicomponent.utility.unspecifiedValues

import androidx.compose.ui.text.style.TextAlign

fun TextAlign.takeOrElse(block: () -> TextAlign): TextAlign {
    return if (this == TextAlign.Unspecified) {
        block()
    } else {
        this
    }
}
