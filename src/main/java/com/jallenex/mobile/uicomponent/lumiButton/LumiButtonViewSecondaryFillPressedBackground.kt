package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewSecondaryFillPressedBackground: (DesignSystem.Colors) -> Color {
    /**
     * Same result as LumiButtonViewSecondaryGhostPressedBackground, yet the two objects compare
     * unequal.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.backgroundFunctionalSuccess
}
