package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme3: (DesignSystem.Colors) -> Color {
    /**
     * Active counterpart of the green background token read by LumiButtonViewTheme2.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.backgroundBrandGreenActive
}
