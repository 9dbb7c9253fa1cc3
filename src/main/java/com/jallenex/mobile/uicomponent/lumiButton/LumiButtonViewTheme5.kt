package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme5: (DesignSystem.Colors) -> Color {
    /**
     * Same token as LumiButtonViewTheme9; the two objects are edited independently.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.contentBrandJadeDefault
}
