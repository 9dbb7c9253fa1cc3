/*
 * Draws the tooltip bubble as a Box whose background is a TooltipShape that includes the arrow,
 * with padding that leaves extra room on the arrow's side. The side comes from
 * arrowPosition.tooltipPosition. When the tooltip is above its target, the extra room is at the
 * bottom. When it is below, the extra room is at the top. The caller's modifier comes first, so
 * any size or offset it sets applies to the whole bubble, arrow included.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.ArrowPosition
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.Position

@Composable
fun LumiOnboardingTooltipView.Container(
    modifier: Modifier = Modifier,
    arrowPosition: ArrowPosition,
    containerColor: Color,
    content: @Composable () -> Unit
) {
    // The shape is cached per arrowPosition and rebuilt only when that value changes.
    val tooltipShape = remember(arrowPosition) {
        TooltipShape(
            cornerRadius = TooltipCornerRadius,
            arrowWidth = ArrowWidth,
            arrowHorizontalMargin = ArrowHorizontalMargin,
            arrowPosition = arrowPosition,
        )
    }

    Box(
        modifier = modifier
            // Draw the background to map the full-bounds including the arrow
            .background(
                color = containerColor,
                shape = tooltipShape,
            )
            // Content padding with additional arrow height on the arrow side
            .padding(
                start = TooltipContentPadding,
                top = when (arrowPosition.tooltipPosition) {
                    // Example: with Position.Below the top padding is arrowHeight +
                    // tooltipContentPadding and the bottom padding is only tooltipContentPadding,
                    // so the content clears the arrow at the top edge.
                    Position.Above -> 0.dp
                    Position.Below -> ArrowHeight
                } + TooltipContentPadding,
                end = TooltipContentPadding,
                bottom = when (arrowPosition.tooltipPosition) {
                    Position.Above -> ArrowHeight
                    Position.Below -> 0.dp
                } + TooltipContentPadding,
            ),
    ) {
        // The content is laid out inside the padded area and never overlaps the arrow strip.
        content()
    }
}
