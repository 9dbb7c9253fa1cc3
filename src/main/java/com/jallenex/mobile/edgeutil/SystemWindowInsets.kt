/*
 * Pads a screen's root view for the system bars when the app draws edge to edge. The padding the
 * view had first is remembered (in a tag), so applying insets again replaces the inset part
 * instead of adding to it; the "WithoutRecord" forms pad from the view's padding as it is now and
 * remember nothing. The display cutout counts only where notch support is asked for.
 */
package com.jallenex.mobile.edgeutil

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

private fun View.initialPadding(): Rect {
    val key = com.jallenex.mobile.uicomponent.R.id.edge_util_initial_padding
    return (getTag(key) as? Rect) ?: Rect(paddingLeft, paddingTop, paddingRight, paddingBottom).also { setTag(key, it) }
}

private fun WindowInsetsCompat.bars(needToSupportNotchDevice: Boolean) = getInsets(
    if (needToSupportNotchDevice) WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
    else WindowInsetsCompat.Type.systemBars()
)

fun View.applySystemWindowInsetsPadding(
    hasTopInset: Boolean = true,
    hasBottomInset: Boolean = false,
    hasLeftInset: Boolean = false,
    hasRightInset: Boolean = true,
    needToSupportNotchDevice: Boolean = true
) {
    val initial = initialPadding()
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.bars(needToSupportNotchDevice)
        view.setPadding(
            initial.left + if (hasLeftInset) bars.left else 0,
            initial.top + if (hasTopInset) bars.top else 0,
            initial.right + if (hasRightInset) bars.right else 0,
            initial.bottom + if (hasBottomInset) bars.bottom else 0
        )
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

fun View.applyTopSystemWindowInsetWithoutRecord() {
    val start = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.setPadding(start.left, start.top + insets.bars(false).top, start.right, start.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

fun View.applyBottomSystemWindowInsetWithoutRecord() {
    val start = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.setPadding(start.left, start.top, start.right, start.bottom + insets.bars(false).bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
