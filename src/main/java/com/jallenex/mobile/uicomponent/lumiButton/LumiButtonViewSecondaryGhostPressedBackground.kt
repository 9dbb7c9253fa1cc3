package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewSecondaryGhostPressedBackground: (DesignSystem.Colors) -> Color {
    /**
     * Unmodified success background; LumiButtonViewSecondaryFillDefaultBackground applies
     * copy(alpha = 0f) to this same token.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.backgroundFunctionalSuccess
}
