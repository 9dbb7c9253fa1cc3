package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.AnimationUtils

/** Duration of the enter animation in milliseconds. */
private const val ENTER_DURATION = 300

/** Duration of the exit animation in milliseconds. */
internal const val EXIT_DURATION = 300

/** The default enter transition of a tooltip. */
internal val EnterAnimation = AnimationUtils.getDefaultFadeIn(ENTER_DURATION)

/** The default exit transition of a tooltip. */
internal val ExitAnimation = AnimationUtils.getDefaultFadeOut(EXIT_DURATION)

/**
 * The height of a tooltip arrow.
 *
 */
internal val ArrowHeight = 4.dp

/** The width of a tooltip arrow. */
internal val ArrowWidth = 8.dp

/** The required horizontal space between a tooltip arrow and the screen edge (dp). */
internal val ArrowHorizontalMargin = DesignSystem.spacings.space12

/** The required vertical space between a tooltip and the screen's edge (dp). */
internal val ArrowVerticalMargin = DesignSystem.spacings.space2

/** Horizontal margin between the tooltip and the screen edges. */
internal val TooltipHorizontalMargin = DesignSystem.spacings.space8

/** Radius used in rounding tooltip corners. */
internal val TooltipCornerRadius = DesignSystem.radii.radius4

/** Padding within tooltip contents. */
internal val TooltipContentPadding = DesignSystem.spacings.space8
