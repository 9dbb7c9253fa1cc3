/*
 * Declares composition locals for the tooltip defaults, controller and show context. None has a
 * fallback, so reading one without a matching provider throws.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.runtime.compositionLocalOf

val LocalIconTooltipDefaults =
    compositionLocalOf<LumiIconTooltipView.Defaults> { error("LocalIconTooltipDefaults not provided") }

val LocalIconTooltipController =
    compositionLocalOf<LumiIconTooltipView.Controller> { error("LocalIconTooltipController not provided") }

val LocalIconTooltipShowContext =
    compositionLocalOf<LumiIconTooltipView.ShowContext> { error("LocalIconTooltipShowContext not provided") }
