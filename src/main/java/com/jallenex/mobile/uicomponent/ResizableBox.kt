/*
 * Draws a resizable container: content sits inside a bordered inner box, and a round handle at the
 * bottom-end corner changes the outer size while it is dragged. Width and height are kept as pixel
 * floats in remembered state. Each drag delta from the handle is added to them, and on
 * recomposition the outer Box converts them back to dp. The initial size is read only on first
 * composition, so later changes to initialSize do not resize the box.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

private val CornerSize = 20.dp

@SuppressLint("KotlinListGet")
@Composable
fun ResizableBox(
    modifier: Modifier = Modifier,
    initialSize: DpSize = DpSize(100.dp, 100.dp),
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Size is kept in pixels so that drag deltas, which arrive in pixels, can be added directly;
    // at density 2 a 100 dp width starts as 200f.
    val widthPx = remember { mutableFloatStateOf(with(density) { initialSize.width.toPx() }) }
    val heightPx = remember { mutableFloatStateOf(with(density) { initialSize.height.toPx() }) }

    Box(
        modifier = modifier
            .size(
                width = with(density) { widthPx.value.toDp() },
                height = with(density) { heightPx.value.toDp() }
            )
    ) {
        // Leave room at the bottom end for the drag handle
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(end = CornerSize, bottom = CornerSize)
                .border(
                    width = 2.dp,
                    color = Color(0xFF2196F3),
                    shape = RoundedCornerShape(8.dp)
                )
        ) {
            content()
        }

        // A drag of (15, 10) px grows the box by 15 px in width and 10 px in height; at density 2
        // a 200 px width becomes 215 px, shown as 107.5 dp, and dragging up or left shrinks it.
        ResizeCorner(
            modifier = Modifier.align(Alignment.BottomEnd),
            onDrag = { drag ->
                widthPx.value += drag.x
                heightPx.value += drag.y
            }
        )
    }
}

@Composable
private fun ResizeCorner(
    modifier: Modifier = Modifier,
    onDrag: (Offset) -> Unit
) {
    Box(
        modifier = modifier
            .size(CornerSize)
            .background(Color(0xFF2196F3), CircleShape)
            .pointerInput(Unit) {
                // Reports only the change since the previous drag event, not the total since the
                // drag began, which is why the caller keeps adding it.
                detectDragGestures { _, dragAmount ->
                    onDrag(dragAmount)
                }
            }
    )
}
