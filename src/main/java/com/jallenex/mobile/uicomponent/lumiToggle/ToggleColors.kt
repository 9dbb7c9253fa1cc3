/*
 * Colours of LumiToggle for its enabled flag (the receiver) and its on fraction, from 0 when off
 * to 1 when on: the track blends from the neutral grey to the brand green as the toggle turns on,
 * the circle stays white; a disabled toggle uses the disabled tokens. The tree lacked these
 * functions: they are written from their caller.
 */
package com.jallenex.mobile.uicomponent.lumiToggle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal fun Boolean.getCircleColor(fraction: Float): Color =
    if (this) DesignSystem.colors.backgroundNeutralWhite
    else lerp(DesignSystem.colors.backgroundNeutralWhite, DesignSystem.colors.backgroundNeutralLightgray, fraction)

internal fun Boolean.getContainerColor(fraction: Float): Color =
    if (this) lerp(DesignSystem.colors.borderNeutralDarkgray, DesignSystem.colors.backgroundBrandGreenDefault, fraction)
    else lerp(DesignSystem.colors.backgroundFunctionalDisabled, DesignSystem.colors.contentFunctionalDisabled, fraction)
