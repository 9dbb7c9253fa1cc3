package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewImportantForeground: (DesignSystem.Colors) -> Color {
    /**
     * Same inverse content token as LumiButtonViewPrimaryForeground,
     * LumiButtonViewInverseForeground and LumiButtonViewInverseBorder.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.contentNeutralInverse

}
