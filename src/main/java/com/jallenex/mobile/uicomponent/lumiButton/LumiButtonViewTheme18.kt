package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme18: (DesignSystem.Colors) -> Color {
    /**
     * Inverse content token passed through m with 0f, as LumiButtonViewTheme6 does with success.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.contentNeutralInverse.copy(alpha = 0f)

}
