package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme11: (DesignSystem.Colors) -> Color {
    /**
     * Unmodified success background; LumiButtonViewTheme6 applies m(0f) to this same token.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.backgroundFunctionalSuccess
}
