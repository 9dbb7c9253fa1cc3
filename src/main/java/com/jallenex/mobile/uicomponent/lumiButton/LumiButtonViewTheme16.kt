package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme16: (DesignSystem.Colors) -> Color{
    /**
     * Argument unused; same expression as LumiButtonViewTheme4 and LumiButtonViewTheme24.
     */
    override fun invoke(colors: DesignSystem.Colors) = Color.Transparent

}
