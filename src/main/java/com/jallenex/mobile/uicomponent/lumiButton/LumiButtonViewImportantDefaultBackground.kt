package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewImportantDefaultBackground: (DesignSystem.Colors) -> Color {
    /**
     * Error content token; LumiButtonViewImportantPressedBackground returns a fixed colour that
     * ignores the palette.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.contentFunctionalError

}
