/*
 * Measures a row of at most two children picked out by layout id, one pinned to the start and one
 * to the end, with any spare width falling between them. measure finds both children, picks a
 * fixed width for each from their max intrinsic widths and the half-row share, measures them, then
 * hands the placeables to the place helpers, which set only x offsets. Children carrying neither
 * id are never measured or placed. placeRelative mirrors these positions in right-to-left layouts.
 */
package com.jallenex.mobile.uicomponent.lumiVoucherCard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max

// Places the child tagged with [leftLayoutId] at the start of the row and the child
// tagged with [rightLayoutId] at the end, sharing the width left after [spacing].
internal class SmartDistributeRowMeasurePolicy(
    private val spacing: Dp,
    private val leftLayoutId: Any,
    private val rightLayoutId: Any,
) : MeasurePolicy {
    /**
     * Measure semantic:
     *   1. Both children present
     *      = a child whose max intrinsic width fits in half of the available width
     *        gets exactly that width, the other child gets the rest
     *      = when both exceed half of the available width, each gets half
     *
     *   2. Only one child present
     *      = measured with the parent constraints (min width 0) and placed on its side
     *
     *   3. No child present
     *      = empty layout
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Only the first child whose layoutId equals the given id is used; a missing id gives null
        // and selects one of the single-child or empty branches below.
        val leftChild = measurables.findByLayoutId(leftLayoutId)
        val rightChild = measurables.findByLayoutId(rightLayoutId)

        // Spacing is only subtracted from the width being shared out, so it is a minimum gap; any
        // width the children do not take also ends up between them.
        val spacingPx = spacing.roundToPx()
        val totalWidth = constraints.maxWidth

        return when {
            leftChild != null && rightChild != null -> {
                // Example: maxWidth 300 and spacing 20 give availableRow 280 and halfAvailableRow
                // 140; with an odd availableRow the integer division drops a pixel, which then
                // widens the gap.
                val availableRow = (totalWidth - spacingPx).coerceAtLeast(0)
                val halfAvailableRow: Int = availableRow / 2

                // An infinite height asks each child how wide it would be with no height limit,
                // which is its natural one-line width.
                val leftMaxIntrinsicWidth = leftChild.maxIntrinsicWidth(Constraints.Infinity)
                val rightMaxIntrinsicWidth = rightChild.maxIntrinsicWidth(Constraints.Infinity)

                val leftWidth: Int
                val rightWidth: Int

                when {
                    // When both fit, intrinsics 100 and 60 keep those widths, and the remaining
                    // 140 px of the 300 px row become the gap.
                    leftMaxIntrinsicWidth <= halfAvailableRow && rightMaxIntrinsicWidth <= halfAvailableRow -> {
                        leftWidth = leftMaxIntrinsicWidth
                        rightWidth = rightMaxIntrinsicWidth
                    }
                    // The narrow child keeps its own width and the wide one takes the rest:
                    // intrinsics 200 and 80 in the 280 row give widths 200 and 80, leaving exactly
                    // the 20 px spacing.
                    leftMaxIntrinsicWidth > halfAvailableRow && rightMaxIntrinsicWidth <= halfAvailableRow -> {
                        rightWidth = rightMaxIntrinsicWidth
                        leftWidth = availableRow - rightWidth
                    }
                    rightMaxIntrinsicWidth > halfAvailableRow && leftMaxIntrinsicWidth <= halfAvailableRow -> {
                        leftWidth = leftMaxIntrinsicWidth
                        rightWidth = availableRow - leftWidth
                    }
                    else /* leftMaxIntrinsicWidth > halfAvailableRow && rightMaxIntrinsicWidth > halfAvailableRow */ -> {
                        // Both children are wider than half of the row
                        leftWidth = halfAvailableRow
                        rightWidth = halfAvailableRow
                    }
                }

                // fixedWidth fixes the width exactly and leaves the height between 0 and
                // unbounded, so the incoming height constraints do not limit either child.
                val leftPlaceable = leftChild.measure(
                    Constraints.fixedWidth(leftWidth)
                )
                val rightPlaceable = rightChild.measure(
                    Constraints.fixedWidth(rightWidth)
                )

                // The row always spans the parent's max width, and its height is the taller
                // child's; the shorter child stays top-aligned at y 0.
                layout(
                    width = totalWidth,
                    height = max(
                        a = leftPlaceable.height,
                        b = rightPlaceable.height
                    )
                ) {
                    placeLeftAndRight(
                        l = leftPlaceable,
                        r = rightPlaceable,
                        totalWidth = totalWidth,
                    )
                }
            }
            leftChild != null -> {
                // minWidth 0 lets the lone child stay narrower than the row, so it sits at its own
                // side instead of being stretched.
                val leftPlaceable = leftChild.measure(
                    constraints = constraints.copy(minWidth = 0)
                )
                layout(
                    width = totalWidth,
                    height = leftPlaceable.height
                ) {
                    placeLeft(
                        l = leftPlaceable,
                    )
                }
            }
            rightChild != null -> {
                val rightPlaceable = rightChild.measure(
                    constraints = constraints.copy(minWidth = 0)
                )
                layout(
                    width = totalWidth,
                    height = rightPlaceable.height,
                ) {
                    placeRight(
                        r = rightPlaceable,
                        totalWidth = totalWidth,
                    )
                }
            }
            else -> {
                // When neither id is present, the layout collapses to zero size.
                layout(
                    width = 0,
                    height = 0,
                ) {
                    placeEmpty()
                }
            }
        }
    }

    private fun Placeable.PlacementScope.placeLeftAndRight(
        l: Placeable,
        r: Placeable,
        totalWidth: Int,
    ) {
        l.placeRelative(0, 0)
        // Subtracting the measured width pins the right child's end edge to the row's end,
        // whatever gap that leaves.
        r.placeRelative(totalWidth - r.width, 0)
    }

    private fun Placeable.PlacementScope.placeLeft(l: Placeable) {
        l.placeRelative(0, 0)
    }

    private fun Placeable.PlacementScope.placeRight(
        r: Placeable,
        totalWidth: Int,
    ) {
        r.placeRelative(totalWidth - r.width, 0)
    }

    private fun Placeable.PlacementScope.placeEmpty() {
        // nothing to place
    }

    private fun List<Measurable>.findByLayoutId(layoutId: Any): Measurable? =
        firstOrNull { it.layoutId == layoutId }
}
