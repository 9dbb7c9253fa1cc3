package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewDisabledPressedBackground: (DesignSystem.Colors) -> Color {
    /**
     * Returns exactly what LumiButtonViewDisabledDefaultBackground returns for the same Colors
     * argument.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.backgroundNeutralMediumgray

}
