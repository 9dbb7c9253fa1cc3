package com.jallenex.mobile.uicomponent.lumiVoucherCard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max

// Places up to two tags side by side, separated by [spacing].
internal class SmartTagRowMeasurePolicy(
    private val spacing: Dp,
) : MeasurePolicy {
    /**
     * Measure semantic:
     *  1. No tag: empty layout.
     *  2. One tag: measured with the parent constraints and sized to itself.
     *  3. Two tags: a tag whose max intrinsic width fits in half of the available width
     *     gets that width and the other tag gets the rest; when both exceed half,
     *     the available width is split in two. The row takes the parent's max width
     *     and the height of the taller tag.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Without any tag the row is 0x0.
        val tagLeft = measurables.getOrNull(0) ?: return layout(
            width = 0,
            height = 0,
        ) {
            placeEmpty()
        }
        val tagRight = measurables.getOrNull(1)
        if (tagRight == null) {
            // The parent constraints are passed unchanged, so a lone tag, unlike a pair, honours
            // the parent's min width.
            val singleTagPlaceable = tagLeft.measure(constraints = constraints)
            return layout(
                width = singleTagPlaceable.width,
                height = singleTagPlaceable.height,
            ) {
                placeSingle(singleTagPlaceable)
            }
        }

        val spacingPx = spacing.roundToPx()
        val totalWidth = constraints.maxWidth
        val totalHeight = constraints.maxHeight

        // Coerced so that a spacing wider than the row cannot give negative widths.
        val availableRow = (totalWidth - spacingPx).coerceAtLeast(0)
        val halfAvailableRow: Int = availableRow / 2

        // Widths are asked at the parent's max height, not at unbounded height as in the
        // distribute row.
        val leftMaxIntrinsicWidth = tagLeft.maxIntrinsicWidth(totalHeight)
        val rightMaxIntrinsicWidth = tagRight.maxIntrinsicWidth(totalHeight)
        val leftWidth: Int
        val rightWidth: Int

        when {
            leftMaxIntrinsicWidth > halfAvailableRow && rightMaxIntrinsicWidth > halfAvailableRow -> {
                // Both tags are wider than half of the row
                leftWidth = halfAvailableRow
                // The right tag takes the remainder, so an odd pixel goes to it: available 285
                // gives 142 and 143.
                rightWidth = availableRow - leftWidth
            }
            // The left tag is checked first; if it fits, the right tag gets all the rest, even
            // when it fits too. E.g. available 284: widths 100 and 120 give shares 100 and 184.
            leftMaxIntrinsicWidth <= halfAvailableRow -> {
                leftWidth = leftMaxIntrinsicWidth
                rightWidth = availableRow - leftWidth
            }
            else /* rightMaxIntrinsicWidth <= halfAvailableRow */ -> {
                rightWidth = rightMaxIntrinsicWidth
                leftWidth = availableRow - rightWidth
            }
        }

        // Only a max width is set, so a tag narrower than its share keeps its own width.
        val pLeft = tagLeft.measure(Constraints(maxWidth = leftWidth))
        val pRight = tagRight.measure(Constraints(maxWidth = rightWidth))
        // The row spans the parent's max width, although the tags may use less.
        return layout(
            width = totalWidth,
            height = max(pLeft.height, pRight.height),
        ) {
            placeTagsInRow(
                tagLeft = pLeft,
                tagRight = pRight,
                spacingPx = spacingPx
            )
        }
    }

    private fun Placeable.PlacementScope.placeTagsInRow(
        tagLeft: Placeable,
        tagRight: Placeable,
        spacingPx: Int
    ) {
        tagLeft.placeRelative(0, 0)
        // The right tag follows the left one at a fixed spacing, so any spare width ends up after
        // the right tag.
        tagRight.placeRelative(tagLeft.width + spacingPx, 0)
    }

    private fun Placeable.PlacementScope.placeSingle(
        l: Placeable
    ) {
        l.placeRelative(0, 0)
    }

    private fun Placeable.PlacementScope.placeEmpty() {
        // no op
    }
}
