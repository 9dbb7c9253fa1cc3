/*
 * Renders one Material divider colored by the design system's secondary divider color.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
internal fun CardDividerLambda() {
    // Thickness and indent keep Material's defaults, so only the color changes.
    Divider(
        color = DesignSystem.colors.dividerSecondary
    )
}
