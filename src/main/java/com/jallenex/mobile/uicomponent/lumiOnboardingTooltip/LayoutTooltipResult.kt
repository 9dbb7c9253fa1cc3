package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.ui.geometry.Offset
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.ArrowPosition

/**
 * Holds the layout result after calculation
 *
 * @param tooltipLocalOffset offset to be applied in order to position the tooltip
 * @param arrowPosition the arrow position info to draw the cutout, and to be used for rendering the content
 */
internal data class LayoutTooltipResult(
    val tooltipLocalOffset: Offset,
    val arrowPosition: ArrowPosition,
)
