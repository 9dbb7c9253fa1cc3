package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme6: (DesignSystem.Colors) -> Color {
    /**
     * Success background passed through m with 0f; themes 7 and 11 return it unchanged.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.backgroundFunctionalSuccess.copy(alpha = 0f)

}
