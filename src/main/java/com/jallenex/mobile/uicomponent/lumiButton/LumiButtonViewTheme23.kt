package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme23: (DesignSystem.Colors) -> Color {
    /**
     * Returns exactly what LumiButtonViewTheme22 returns for the same Colors argument.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.backgroundNeutralMediumgray

}
