package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme24: (DesignSystem.Colors) -> Color {
    /**
     * Colors argument unused; the result depends only on h, as in themes 4 and 16.
     */
    override fun invoke(colors: DesignSystem.Colors) = Color.Transparent

}
