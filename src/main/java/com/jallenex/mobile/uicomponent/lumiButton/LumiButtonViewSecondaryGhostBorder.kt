package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewSecondaryGhostBorder: (DesignSystem.Colors) -> Color {
    /**
     * Same border token as LumiButtonViewSecondaryFillBorder for every Colors instance passed in.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.borderBrandPrimaryDefault

}
