/*
 * Shared animation timings and tooltip geometry. These cover fade-in and fade-out transitions for
 * the tooltip and its backdrop, plus arrow, margin, corner and padding sizes kept as plain Floats.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.AnimationUtils

private const val ENTER_DURATION = 300

const val EXIT_DURATION = 300

val EnterAnimation: EnterTransition = AnimationUtils.getDefaultFadeIn(duration = ENTER_DURATION)

val ExitAnimation: ExitTransition = AnimationUtils.getDefaultFadeOut(duration = EXIT_DURATION)

/**
 * The delay of 360 is longer than the 300 fade duration, so the backdrop starts fading only after
 * the tooltip's own fade-out has finished.
 */
val ExitAnimationForBackdrop: ExitTransition = AnimationUtils.getDefaultFadeOut(
    duration = EXIT_DURATION,
    delay = 360,
)

val ArrowHeight = 8f

val ArrowWidth = 16f

/**
 * The .value call drops the Dp unit, leaving a bare Float in dp units.
 */
val ArrowHorizontalMargin = DesignSystem.spacings.space16.value

val ArrowVerticalMargin = DesignSystem.spacings.space16.value

val TooltipCornerRadius = DesignSystem.radii.radius8.value

val TooltipHorizontalMargin = DesignSystem.spacings.space16.value

val TooltipContentPadding = DesignSystem.spacings.space16.value
