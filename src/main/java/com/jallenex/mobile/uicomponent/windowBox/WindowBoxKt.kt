/*
 * Shows children through a fixed window: the box takes the parent's maximum width and height, and
 * places each freely measured child inside it using the given alignment.
 */
package com.jallenex.mobile.uicomponent.windowBox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

// Children are measured without limits; the box itself takes the maximum size and clips them.
private val UnboundedConstraints = Constraints()

@Composable
fun WindowBox(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    content: @Composable () -> Unit,
) {
    // clipToBounds is what hides any overflow; without it, oversized children would draw outside
    // the box.
    Layout(
        modifier = modifier.clipToBounds(),
        content = content,
        measurePolicy = { measurables, constraints ->
            val maxSize  = IntSize(
                width = constraints.maxWidth,
                height = constraints.maxHeight)

            val placeables = measurables.map {
                // The incoming constraints, including minimums, are not passed on, so each child's
                // size depends only on its own modifiers.
                it.measure(UnboundedConstraints)
            }
            layout(
                width = maxSize.width,
                height = maxSize.height
            ) {
                placeables.forEach {
                    // The offset comes from the child's measured size against the full box size
                    // and honours layoutDirection for start and end alignments; it may be negative
                    // when the child is larger than the box.
                    val offSet = alignment.align(size = IntSize(
                        width = it.width,
                        height = it.height
                    ), space = maxSize, layoutDirection)
                    it.place(offSet)
                }

            }
        }

    )
}
@Preview
@Composable
private fun MyPreview() {
    WindowBox(
        modifier = Modifier
            .width(100.dp)
            .height(40.dp)
        ,

    ) {
        // The 100dp-square gradient is taller than the 100x40dp window, so 60dp of its height
        // falls outside and is clipped.
        Box(
            Modifier
                .size(100.dp)
                .background(
                    Brush.verticalGradient(
                        0f to Color.Green,
                        1f to Color.Blue
                    )
                )
        )



    }
}
