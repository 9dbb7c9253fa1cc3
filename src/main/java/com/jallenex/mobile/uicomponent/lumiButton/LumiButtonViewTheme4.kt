package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme4: (DesignSystem.Colors) -> Color {
    /**
     * Ignores the colors argument; same expression as themes 16 and 24.
     */
    override fun invoke(colors: DesignSystem.Colors) = Color.Transparent
}
