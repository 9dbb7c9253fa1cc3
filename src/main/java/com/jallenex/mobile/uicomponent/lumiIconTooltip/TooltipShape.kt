/*
 * Builds the tooltip outline as a rounded rectangle with a small triangular arrow on its top or
 * bottom edge. createOutline converts the dp settings to pixels with the given density and asks
 * the arrow position for a horizontal offset. It clamps that offset away from both side edges,
 * then shortens the rectangle by half the arrow width on the arrow side and draws the triangle in
 * that gap.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.jallenex.mobile.uicomponent.utility.safeCoerceIn

/**
 * Shape of a rounded rectangle with an arrow pointing to a position on the rectangle's edge,
 * indicating where the tooltip should point at.
 *
 */
@Suppress("VisibleForTests")
internal class TooltipShape(
    private val cornerRadius: Dp,
    private val arrowWidth: Dp,
    private val arrowPosition: LumiIconTooltipView.ArrowPosition
) : Shape {
    /**
     * Create an outline of the tooltip shape as a rounded rectangle with an arrow pointing to the
     * given [arrowPosition].
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Half the arrow width is also the arrow's height, so the triangle is twice as wide as it
        // is tall.
        val arrowHalfWidth = with(density) { (arrowWidth / 2).toPx() }
        val cornerRadius = with(density) { cornerRadius.toPx() }
        val arrowHorizontalMargin = with(density) { ArrowHorizontalMargin.toPx() }

        // Calculate the arrow position
        val horizontalOffset = with(density) {
            val leftDp = size.width.toDp()
            arrowPosition.horizontalOffset(leftDp).toPx()
        }
        // These bounds keep the whole arrow base at least the margin away from each side. For
        // example, a width of 200px, a margin of 12px and a half width of 4px give 16..180.
        val leftMostPosition = arrowHorizontalMargin + arrowHalfWidth
        val rightMostPosition = size.width - arrowHorizontalMargin - arrowHalfWidth

        // Falls back to the centre when safeCoerceIn returns null
        val left = horizontalOffset.safeCoerceIn(
            leftMostPosition,
            rightMostPosition
        ) ?: (size.width / 2)

        val tooltipPosition = arrowPosition.tooltipPosition
        val outline = Path().apply {
            val top: Float
            val bottom: Float
            // For Below, the arrow sits above the body, so the rectangle starts arrowHalfWidth
            // down from the top.
            if (tooltipPosition == LumiIconTooltipView.Position.Below) {
                top = arrowHalfWidth
                bottom = size.height
            } else {
                top = 0f
                bottom = size.height - arrowHalfWidth
            }
            addRoundRect(
                RoundRect(
                    left = 0f,
                    top = top,
                    right = size.width,
                    bottom = bottom,
                    cornerRadius = CornerRadius(cornerRadius)
                )
            )

            // Any other tooltip position draws only the rounded rectangle, with no arrow.
            when (tooltipPosition) {
                LumiIconTooltipView.Position.Below -> {
                    // The base lies on the rectangle's top edge, spanning left ± arrowHalfWidth,
                    // and the tip reaches y = 0 at left.
                    moveTo(left + arrowHalfWidth, top)
                    lineTo(left, 0f)
                    lineTo(left - arrowHalfWidth, top)
                }

                LumiIconTooltipView.Position.Above -> {
                    // The tip sits on the shape's bottom edge, arrowHalfWidth below the rectangle.
                    moveTo(left - arrowHalfWidth, bottom)
                    lineTo(left, size.height)
                    lineTo(left + arrowHalfWidth, bottom)
                }

                else -> {}
            }

            close()
        }
        // A generic outline is needed because the path holds two subpaths.
        return Outline.Generic(outline)
    }
}
