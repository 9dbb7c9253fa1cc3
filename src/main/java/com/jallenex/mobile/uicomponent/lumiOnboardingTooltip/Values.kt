/*
 * Shared timing and sizing constants for the tooltip. The enter and exit fades each last 300 ms.
 * The backdrop's fade-out is just as long but starts after a 360 ms delay, so it finishes after
 * the tooltip's own exit.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.AnimationUtils

private const val ENTER_DURATION = 300
internal const val EXIT_DURATION = 300

internal val EnterAnimation: EnterTransition = AnimationUtils.getDefaultFadeIn(duration = ENTER_DURATION)
internal val ExitAnimation: ExitTransition = AnimationUtils.getDefaultFadeOut(duration = EXIT_DURATION)
internal val ExitAnimationForBackdrop: ExitTransition =
    AnimationUtils.getDefaultFadeOut(duration = EXIT_DURATION, delayMillis = 360)

/**
 * ArrowHeight equals half of ArrowWidth, which matches the height TooltipShape gives the arrow.
 */
internal val ArrowHeight = 8.dp
internal val ArrowWidth = 16.dp
internal val ArrowHorizontalMargin = DesignSystem.spacings.space16
internal val ArrowVerticalMargin = DesignSystem.spacings.space16
internal val TooltipCornerRadius = DesignSystem.radii.radius8
internal val TooltipHorizontalMargin = DesignSystem.spacings.space16
internal val TooltipContentPadding = DesignSystem.spacings.space16
