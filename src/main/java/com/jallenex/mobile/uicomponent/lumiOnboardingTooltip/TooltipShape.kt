/*
 * Builds the tooltip's outline as a rounded rectangle plus a triangular arrow. The arrow sits on
 * the top edge when the tooltip is below its target and on the bottom edge when it is above. The
 * arrow's center comes from ArrowPosition and is clamped clear of the corners. All Dp inputs are
 * turned into pixels with the given density.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.ArrowPosition
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.Position.Above
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.Position.Below
import com.jallenex.mobile.uicomponent.utility.safeCoerceIn

internal class TooltipShape(
    private val cornerRadius: Dp,
    private val arrowWidth: Dp,
    private val arrowHorizontalMargin: Dp,
    private val arrowPosition: ArrowPosition
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Half the arrow width is both the triangle's half-base and its height. With a 16.dp
        // arrowWidth, the arrow is 16 wide and 8 tall, and the body is inset by 8 on the arrow
        // side.
        val effectiveArrowWidth = arrowWidth / 2
        val cornerRadius = with(density) { cornerRadius.toPx() }

        val effectiveArrowPadding = with(density) { effectiveArrowWidth.toPx() }
        val arrowProtectedHorizontalPadding = with(density) { arrowHorizontalMargin.toPx() }

        // The width goes back to Dp because horizontalOffset takes and returns Dp; its result is
        // then turned into pixels again.
        val widthDp = with(density) { size.width.toDp() }

        // Keep the arrow clear of the rounded corners; fall back to the middle when it cannot fit
        val arrowCenter = with(density) {
            // Example: width 300px, margin 48px and half-width 24px give a range of 72 to 228. An
            // offset of 20 is raised to 72, and a null from safeCoerceIn falls back to 150.
            arrowPosition.horizontalOffset(
                widthDp
            ).toPx()
        }
            .safeCoerceIn(
                minimumValue = arrowProtectedHorizontalPadding + effectiveArrowPadding,
                maximumValue = size.width - arrowProtectedHorizontalPadding - effectiveArrowPadding
            ) ?: size.width / 2f

        return Outline.Generic(Path().apply {
            // The body leaves room for the arrow on the side it points from
            addRoundRect(
                RoundRect(
                    left = 0f,
                    top = if (arrowPosition.tooltipPosition == Below) effectiveArrowPadding else 0f,
                    right = size.width,
                    bottom = if (arrowPosition.tooltipPosition == Below) size.height else size.height - effectiveArrowPadding,
                    cornerRadius = CornerRadius(
                        cornerRadius
                    )
                )
            )

            // The triangle's base lies on the body's edge, and its tip reaches the outer edge: y =
            // 0 for Below, size.height for Above.
            when (arrowPosition.tooltipPosition) {
                Below -> {
                    moveTo(
                        x = arrowCenter + effectiveArrowPadding,
                        y = effectiveArrowPadding
                    )

                    lineTo(x = arrowCenter, y = 0f)
                    lineTo(x = arrowCenter - effectiveArrowPadding, y = effectiveArrowPadding)
                }

                Above -> {
                    moveTo(x = arrowCenter - effectiveArrowPadding, y = size.height - effectiveArrowPadding)

                    lineTo(x = arrowCenter, y = size.height)
                    lineTo(x = arrowCenter + effectiveArrowPadding, y = size.height - effectiveArrowPadding)
                }
            }

            // Joins the last point back to the first, which closes the triangle's base along the
            // body edge.
            close()
        })
    }
}
