package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewPrimaryPressedBackground: (DesignSystem.Colors) -> Color {
    /**
     * Active counterpart of the green background token read by
     * LumiButtonViewPrimaryDefaultBackground.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.backgroundBrandGreenActive
}
