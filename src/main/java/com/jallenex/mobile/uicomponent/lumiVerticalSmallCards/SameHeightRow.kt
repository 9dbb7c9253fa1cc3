/*
 * Places children left to right with a fixed gap and stretches each one to the tallest child's
 * height. The row is as wide as the children's widths plus the gaps, and as tall as that tallest
 * height.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp

@Composable
fun SameHeightRow(
    spacing: Dp,
    content: @Composable () -> Unit
) {
    SubcomposeLayout { constraints ->
        val sp = spacing.toPx()
        // First pass only finds the tallest child; the content is then composed again with that height as minimum
        val unconstrainedMeasurables = subcompose("test_content", content)
        val measuredLayouts = unconstrainedMeasurables.map { it.measure(constraints) }
        val maxHeight = measuredLayouts.fold(0) { acc, placeable ->
            acc.coerceAtLeast(placeable.height)
        }
        val stretchedConstraints = constraints.copy(minHeight = maxHeight)
        val measurables = subcompose("content", content)
        val placeables = measurables.map {
            it.measure(stretchedConstraints)
        }
        // There is one gap fewer than there are children, and never a negative count. For example,
        // widths of 100, 120 and 80 px with a 16 px gap give 332 px. With no children, both the
        // width and the height are 0.
        val totalWidth =
            placeables.fold(0) { acc, placeable -> acc + placeable.width } + (placeables.size - 1).coerceAtLeast(
                0
            ) * sp
        layout(totalWidth.toInt(), maxHeight) {
            var currentX = 0
            placeables.forEach {
                it.place(currentX, 0)
                currentX += (it.width + sp).toInt()
            }
        }
    }
}
