package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme12: (DesignSystem.Colors) -> Color {
    /**
     * Same border token as LumiButtonViewTheme8 for every Colors instance passed in.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.borderBrandPrimaryDefault

}
