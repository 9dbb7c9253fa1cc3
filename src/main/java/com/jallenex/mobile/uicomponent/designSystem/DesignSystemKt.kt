/*
 * Declares the composition locals that DesignSystem.Provider fills. Each defaults to the same
 * implementation object, so reads outside a Provider still get the standard tokens. Because these
 * locals are static, a changed value recomposes the whole provided subtree.
 */
@file:JvmName("DesignSystemKt")

package com.jallenex.mobile.uicomponent.designSystem

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalColors: ProvidableCompositionLocal<DesignSystem.Colors> = staticCompositionLocalOf { ColorsImpl }

val LocalGradients: ProvidableCompositionLocal<DesignSystem.Gradients> = staticCompositionLocalOf { GradientsImpl }

val LocalTypography: ProvidableCompositionLocal<DesignSystem.Typography> = staticCompositionLocalOf { TypographyImpl }

val LocalShadows: ProvidableCompositionLocal<DesignSystem.Shadows> = staticCompositionLocalOf { ShadowsImpl }
