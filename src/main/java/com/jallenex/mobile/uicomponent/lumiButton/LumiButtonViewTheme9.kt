package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme9: (DesignSystem.Colors) -> Color {
    /**
     * Same token as LumiButtonViewTheme5; callers can tell them apart only by object identity.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.contentBrandJadeDefault
}
