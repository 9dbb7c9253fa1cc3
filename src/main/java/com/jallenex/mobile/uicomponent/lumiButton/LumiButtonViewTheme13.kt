package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme13: (DesignSystem.Colors) -> Color {
    /**
     * Same inverse content token as themes 1, 17 and 20.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.contentNeutralInverse

}
