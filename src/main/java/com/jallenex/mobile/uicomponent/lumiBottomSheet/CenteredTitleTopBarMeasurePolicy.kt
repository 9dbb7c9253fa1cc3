/*
 * Lays out a three-slot top bar from children tagged "start_item", "center_item" and "end_item".
 * The side items are measured first at their natural size. Their widths then set how wide the
 * center item may be, so that it stays at the true middle without overlapping either side. The bar
 * always takes the full maximum width and the height of its tallest child, but never less than the
 * minimum height.
 */
package com.jallenex.mobile.uicomponent.lumiBottomSheet

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.min

// Puts the start item at the start, the end item at the end and the center item in the middle of
// the full width, each centered vertically.
internal object CenteredTitleTopBarMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Zero minimums let the side items keep their natural size instead of being stretched to
        // the parent's minimum width or height.
        val lowerConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val startPlaceable =
            measurables.find { it.layoutId == "start_item" }?.measure(lowerConstraints)
        val endPlaceable =
            measurables.find { it.layoutId == "end_item" }?.measure(lowerConstraints)

        val startWidth = startPlaceable?.width ?: 0
        val startHeight = startPlaceable?.height ?: 0
        val endWidth = endPlaceable?.width ?: 0
        val endHeight = endPlaceable?.height ?: 0
        val maxWidth = constraints.maxWidth
        val centerX = maxWidth / 2

        // The center item may only be as wide as keeps it clear of both side items.
        val centerRadiusConstrained = min(centerX - startWidth, centerX - endWidth)
        // Example: maxWidth 360, start 24, end 100 gives centerX 180 and a radius of min(156, 80)
        // = 80, so the center is capped at 160. max(0, …) covers a side item wider than half the
        // bar, where the radius goes negative.
        val centerConstraints = constraints.copy(
            minWidth = 0,
            maxWidth = max(0, centerRadiusConstrained * 2)
        )
        val centerPlaceable =
            measurables.find { it.layoutId == "center_item" }?.measure(centerConstraints)
        val centerWidth = centerPlaceable?.width ?: 0
        val centerHeight = centerPlaceable?.height ?: 0
        val width = constraints.maxWidth
        val height = maxOf(startHeight, centerHeight, endHeight, constraints.minHeight)
        val centerY = height / 2

        return layout(width, height) {
            startPlaceable?.placeRelative(
                x = 0,
                y = centerY - startHeight / 2
            )
            endPlaceable?.placeRelative(
                x = width - endWidth,
                y = centerY - endHeight / 2
            )
            // x is taken from the full width, not from the gap between the side items, so the
            // title stays centered even when the side items differ in width.
            centerPlaceable?.placeRelative(
                x = (width - centerWidth) / 2,
                y = centerY - centerHeight / 2
            )
        }
    }
}
