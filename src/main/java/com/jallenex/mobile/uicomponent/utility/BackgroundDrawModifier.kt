/*
 * Paints a Painter behind a composable's content, clipped to a Shape and placed by a content scale
 * and alignment. draw first clips the canvas to the shape's outline, then sizes and offsets the
 * painter within the layout, and draws the composable's own content last.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * Request to draw the background of the Composable using the provided [Painter],
 * clipped to the given [shape]
 */
internal class BackgroundDrawModifier(
    private val painter: Painter,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val shape: Shape,
) : DrawModifier {
    override fun ContentDrawScope.draw() {
        // Clip path to shape
        val canvas = drawContext.canvas
        val outline = Path().also {
            it.addOutline(shape.createOutline(size, layoutDirection, this))
        }
        // The clip is undone only after the content is drawn, so the content drawn at the end is
        // cut to the shape as well.
        canvas.save()
        canvas.clipPath(outline)

        val intrinsicSize = painter.intrinsicSize
        // Intrinsic dimensions are rounded and kept at least 1, so a tiny painter still gives a
        // usable source size; for example 0.4 by 20.6 becomes 1 by 21.
        val srcWidth = intrinsicSize.width.roundToInt().coerceAtLeast(1)
        val srcHeight = intrinsicSize.height.roundToInt().coerceAtLeast(1)

        val srcSize = IntSize(srcWidth, srcHeight)
        val dstSize = contentScale.computeDestinationSize(srcSize, size.toIntSize())
        // The alignment offset places the scaled painter inside the layout; for example Center
        // with a 100 by 50 painter in a 200 by 50 layout gives x = 50, y = 0.
        val dstOffset = alignment.align(
            dstSize,
            size.toIntSize(),
            layoutDirection
        )
        val dx = dstOffset.x.toFloat()
        val dy = dstOffset.y.toFloat()
        // The translation applies only inside this block, so drawContent below starts again from
        // the layout's origin.
        withTransform({
            translate(dx, dy)
        }) {
            with(painter) { draw(Size(dstSize.width.toFloat(), dstSize.height.toFloat()), alpha, colorFilter) }
        }
        // Content is drawn after the painter so it sits on top of the background.
        drawContent()
        canvas.restore()
    }
}
