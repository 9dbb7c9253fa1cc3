/*
 * Holds a tooltip's local offset and arrow position, private to this file.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.ui.geometry.Offset

internal data class LayoutTooltipResult(
    val tooltipLocalOffset: Offset,
    val arrowPosition: LumiIconTooltipView.ArrowPosition,
)
