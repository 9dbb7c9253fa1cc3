/*
 * Holds a highlighted target's bounds in root coordinates and its outline shape.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Shape

internal data class TargetData(
    val boundsInRoot: Rect,
    val shape: Shape
)
