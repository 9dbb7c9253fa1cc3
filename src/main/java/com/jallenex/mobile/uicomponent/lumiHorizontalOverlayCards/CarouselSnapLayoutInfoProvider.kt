/*
 * Snaps a lazy carousel with no approach distance; the snapping offset comes from a target item
 * picked using the current layout and velocity.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.lazy.LazyListState

internal class CarouselSnapLayoutInfoProvider(
    private val lazyListState: LazyListState
) : SnapLayoutInfoProvider {
    /**
     * No approach phase: a fling goes straight to snapping onto the target item.
     * */
    override fun calculateApproachOffset(
        initialVelocity: Float,
        decayOffset: Float
    ): Float = 0f

    override fun calculateSnapOffset(currentVelocity: Float): Float {
        val layoutInfo = lazyListState.layoutInfo
        // An empty list, or no target from getTarget, returns zero, so the fling stops where it
        // is.
        if (layoutInfo.visibleItemsInfo.isEmpty()) return 0f
        val target = getTarget(layoutInfo, currentVelocity) ?: return 0f
        return getSnapOffset(layoutInfo, target)
    }
}
