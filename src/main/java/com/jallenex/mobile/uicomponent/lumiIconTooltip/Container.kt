/*
 * Draws a tooltip body. A background is cut to a TooltipShape with an arrow, and padding keeps the
 * content clear of the rounded edges and the arrow. The caller's content is placed inside.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

@Composable
fun LumiIconTooltipView.Container(
    modifier: Modifier = Modifier,
    arrowPosition: LumiIconTooltipView.ArrowPosition,
    containerColor: Color,
    content: @Composable () -> Unit
) {
    // Keyed only on arrowPosition, so the shape is rebuilt when the arrow moves and reused across
    // other recompositions.
    val shape = remember(arrowPosition) {
        TooltipShape(
            cornerRadius = TooltipCornerRadius,
            arrowWidth = ArrowWidth,
            arrowPosition = arrowPosition,
        )
    }
    // The background comes before the padding, so the colored shape covers the whole box, arrow
    // region included.
    Box(
        modifier = modifier
            .background(color = containerColor, shape = shape)
            .padding(
                start = TooltipContentPadding,
                end = TooltipContentPadding,
                // the arrow side gets extra room for the arrow
                top = TooltipContentPadding + when (arrowPosition.tooltipPosition) {
                    LumiIconTooltipView.Position.Above -> 0.dp
                    LumiIconTooltipView.Position.Below -> ArrowHeight
                },
                bottom = TooltipContentPadding + when (arrowPosition.tooltipPosition) {
                    // For Position.Above the arrow sits on the bottom edge, so the bottom padding
                    // becomes TooltipContentPadding plus ArrowHeight while the top stays at
                    // TooltipContentPadding.
                    LumiIconTooltipView.Position.Above -> ArrowHeight
                    LumiIconTooltipView.Position.Below -> 0.dp
                },
            ).pointerInput(Unit) {},
    ) {
        content()
    }
}
