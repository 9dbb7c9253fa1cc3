package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme17: (DesignSystem.Colors) -> Color {
    /**
     * Plain inverse content token; themes 18 and 19 pass this token through m.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.contentNeutralInverse

}
