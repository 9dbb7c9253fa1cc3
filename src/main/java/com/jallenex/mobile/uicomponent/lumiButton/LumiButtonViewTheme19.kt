package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme19: (DesignSystem.Colors) -> Color {
    /**
     * Same token as LumiButtonViewTheme18, but m receives 0.2f instead of 0f.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.contentNeutralInverse.copy(alpha = 0.2f)

}
