/*
 * Size variants of LumiBadgeView, chosen from the badge number: no number gives a plain dot, one
 * digit a small circle, two digits a larger one. topRightOffset moves the badge from the content's
 * top-right corner (negative values let it overhang). The tree lacked this type: it is written
 * from its callers in LumiBadgeView.kt.
 */
package com.jallenex.mobile.uicomponent.lumiBadge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

internal enum class Variant(val size: Dp, val topRightOffset: DpOffset) {
    Dot(8.dp, DpOffset(0.dp, 0.dp)),
    SingleDigit(16.dp, DpOffset((-4).dp, (-4).dp)),
    DoubleDigit(20.dp, DpOffset((-6).dp, (-6).dp));

    companion object {
        fun fromNumber(number: Int?): Variant = when {
            number == null -> Dot
            number in 0..9 -> SingleDigit
            else -> DoubleDigit
        }
    }
}
