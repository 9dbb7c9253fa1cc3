/*
 * Builds a tooltip bubble outline: a rounded rectangle whose body starts arrowHeightPx below the
 * top, with a triangular pointer rising to y = 0. createOutline clamps the requested arrow centre
 * into the straight part of the top edge. It then traces one closed path clockwise from the
 * top-left corner, through the arrow and around all four corner arcs. The path is returned as a
 * Generic outline.
 */
package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Rounded-corner rectangle with an upward-pointing arrow on its top edge,
 * centred at [arrowPositionX] (clamped so the arrow stays clear of the corners).
 */
private class TooltipArrowShape(
    private val arrowPositionX: Float,
    private val arrowWidthPx: Float,
    private val arrowHeightPx: Float,
    private val cornerRadiusPx: Float
) : Shape {

    /**
     * Layout direction and density are not used: all geometry is already in pixels, and the arrow
     * is not mirrored for right-to-left layouts.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val width = size.width
        val height = size.height

        // The lowest allowed centre puts the arrow base exactly where the top-left arc ends, for
        // example radius 8 and arrow width 12 give 14.
        val arrowLeft = cornerRadiusPx + arrowWidthPx / 2f
        // Never below arrowLeft, so the clamp range stays valid on narrow panels.
        val arrowRight = maxOf(arrowLeft, width - cornerRadiusPx - arrowWidthPx / 2f)
        // Example: width 200, radius 8 and arrow width 12 give the range 14..186, so a requested 5
        // becomes 14 and 300 becomes 186.
        val centre = arrowPositionX.coerceIn(arrowLeft, arrowRight)

        val path = Path().apply {
            // Start after the top-left corner.
            moveTo(cornerRadiusPx, arrowHeightPx)

            // Arrow base and upward tip.
            lineTo(centre - arrowWidthPx / 2f, arrowHeightPx)
            // The tip touches y = 0, so the shape's height includes the arrow.
            lineTo(centre, 0f)
            lineTo(centre + arrowWidthPx / 2f, arrowHeightPx)

            // Top edge → top-right corner.
            lineTo(width - cornerRadiusPx, arrowHeightPx)
            // This quarter arc runs from 270° (top) to 360° (right) and ends at (width,
            // arrowHeightPx + radius).
            arcTo(
                rect = Rect(
                    left = width - 2 * cornerRadiusPx,
                    top = arrowHeightPx,
                    right = width,
                    bottom = arrowHeightPx + 2 * cornerRadiusPx
                ),
                startAngleDegrees = 270f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Right edge → bottom-right corner.
            lineTo(width, height - cornerRadiusPx)
            // This arc sweeps from 0° to 90° and ends at (width - radius, height).
            arcTo(
                rect = Rect(
                    left = width - 2 * cornerRadiusPx,
                    top = height - 2 * cornerRadiusPx,
                    right = width,
                    bottom = height
                ),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Bottom edge → bottom-left corner.
            lineTo(cornerRadiusPx, height)
            // This arc sweeps from 90° to 180° and ends at (0, height - radius).
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = height - 2 * cornerRadiusPx,
                    right = 2 * cornerRadiusPx,
                    bottom = height
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Left edge → close through top-left corner.
            lineTo(0f, arrowHeightPx + cornerRadiusPx)
            // This arc sweeps from 180° to 270° and lands back on the starting point (radius,
            // arrowHeightPx).
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = arrowHeightPx,
                    right = 2 * cornerRadiusPx,
                    bottom = arrowHeightPx + 2 * cornerRadiusPx
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // close joins the last point to the first moveTo, so the path fills as one region.
            close()
        }

        return Outline.Generic(path)
    }
}
