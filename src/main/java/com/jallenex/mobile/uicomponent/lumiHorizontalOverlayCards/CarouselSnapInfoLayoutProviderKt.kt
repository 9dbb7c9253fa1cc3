/*
 * Snap helpers for a lazy carousel. getTarget picks the item to settle on from the fling
 * direction, and getSnapOffset returns how many pixels to scroll to align it.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

internal fun getSnapOffset(
    layoutInfo: LazyListLayoutInfo,
    target: LazyListItemInfo
): Float {
    val distanceToEndOfScreen =
        when (target.index) {
            // Last item: its end meets the viewport end plus the after padding. For example,
            // offset 900, size 300, padding 16 and viewport end 1080 give 136.
            layoutInfo.totalItemsCount - 1 -> {
                val targetEndOffset = target.offset + target.size
                val viewportEndOffset = layoutInfo.viewportEndOffset
                targetEndOffset + layoutInfo.afterContentPadding - viewportEndOffset
            }
            0 -> {
                val startOfScreen = layoutInfo.viewportStartOffset
                target.offset - startOfScreen - layoutInfo.beforeContentPadding
            }
            else -> {
                // Middle items: offset 400, spacing 8 and before padding 16 give 376.
                target.offset - layoutInfo.mainAxisItemSpacing - layoutInfo.beforeContentPadding
            }
        }

    return distanceToEndOfScreen.toFloat()
}

/**
 * Helper function to grab the target element to snap to
 */
internal fun getTarget(
    layoutInfo: LazyListLayoutInfo,
    currentVelocity: Float
): LazyListItemInfo? {
    // Zero velocity counts as forward. Null is returned when no visible item matches.
    return if (currentVelocity >= 0f) {
        layoutInfo.visibleItemsInfo.firstOrNull { it.offset >= 0f }
    } else {
        layoutInfo.visibleItemsInfo.asReversed().firstOrNull { it.offset <= 0f }
    }
}
