/*
 * Lays out a horizontal lazy row in which every item is stretched to the height of the tallest
 * item. One SubcomposeLayout composes the items twice. First it composes all of them eagerly, with
 * LocalIsMeasuringPhase set to true, and measures each without limits to find the largest height.
 * Then it composes a LazyRow fixed to that height, clamped to the incoming constraints. Item
 * content can read the composition local to tell the two passes apart.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

// True while EqualHeightLazyRow composes its items only to measure the tallest; false in the row shown.
val LocalIsMeasuringPhase = compositionLocalOf { false }

@Composable
public fun <T> EqualHeightLazyRow(
    list: List<T>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    itemContent: @Composable (Int, T) -> Unit
) {
    SubcomposeLayout(modifier = modifier) { constraints ->
        val looseConstraints = Constraints(0, Constraints.Infinity, 0, Constraints.Infinity)

        // Measure every item without limits to find the tallest one
        val maxMeasuredHeight = subcompose("MeasurePhase") {
            // Every list item is composed and measured here, not lazily, so this pass costs more
            // as the list grows.
            CompositionLocalProvider(LocalIsMeasuringPhase provides true) {
                list.forEachIndexed { index, item ->
                    itemContent(index, item)
                }
            }
        }.fold(0) { accumulator, measurable ->
            val size = measurable.measure(looseConstraints)
            // The fold keeps the running maximum; an empty list leaves it at 0.
            if (size.height > accumulator) {
                size.height
            } else {
                accumulator
            }
        }

        // For example, a tallest item of 300 px under a maxHeight of 200 gives 200, and an empty
        // list gives minHeight.
        val height = maxMeasuredHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        val finalConstraints = constraints.copy(minHeight = height, maxHeight = height)

        // Compose the real row with every item stretched to the tallest height
        val measuredItems = subcompose("RenderPhase") {
            CompositionLocalProvider(LocalIsMeasuringPhase provides false) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth()
                        .height(height.toDp()),
                    contentPadding = contentPadding,
                    horizontalArrangement = horizontalArrangement,
                ) {
                    // Wrapping each item in a fillMaxHeight Box stretches shorter items to the
                    // row's fixed height.
                    itemsIndexed(list) { index, item ->
                        Box(modifier = Modifier.fillMaxHeight()) {
                            itemContent(index, item)
                        }
                    }
                }
            }
        }.map {
            it.measure(finalConstraints)
        }

        // Falls back to minWidth when the render pass produces no placeables.
        val width = measuredItems.maxOfOrNull { it.width } ?: constraints.minWidth
        layout(width, height) {
            // Everything is placed at the origin, because the LazyRow itself positions its items.
            measuredItems.forEach { placeable -> placeable.placeRelative(0, 0) }
        }
    }
}
