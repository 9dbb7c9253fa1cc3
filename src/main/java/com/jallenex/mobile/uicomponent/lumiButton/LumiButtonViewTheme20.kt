package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme20: (DesignSystem.Colors) -> Color {
    /**
     * Returns contentNeutralInverse unchanged, like themes 1, 13 and 17.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.contentNeutralInverse

}
