/*
 * Resolves card text and link colors: any explicit color passes through unchanged, while
 * Color.Unspecified falls back to a design-system token chosen by whether the card has an overlay.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal fun getContentTextColor(
    hasOverlay: Boolean,
    textColor: Color
): Color {
    return when (textColor) {
        Color.Unspecified -> {
            when (hasOverlay) {
                true -> DesignSystem.colors.contentNeutralInverse
                false -> DesignSystem.colors.contentNeutralPrimary
            }
        }
        else -> textColor
    }
}

internal fun getLinkButtonColor(
    hasOverlay: Boolean,
    color: Color
): Color {
    return when (color) {
        Color.Unspecified -> {
            when (hasOverlay) {
                true -> DesignSystem.colors.contentNeutralInverse
                // Without an overlay, links take the brand token rather than the primary text
                // token; with an overlay, links and text share the inverse color.
                false -> DesignSystem.colors.contentBrandJadeDefault
            }
        }
        else -> color
    }
}
