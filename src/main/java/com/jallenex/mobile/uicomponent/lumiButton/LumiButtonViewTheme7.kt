package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme7: (DesignSystem.Colors) -> Color {
    /**
     * Same result as LumiButtonViewTheme11, yet the two objects compare unequal.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.backgroundFunctionalSuccess
}
