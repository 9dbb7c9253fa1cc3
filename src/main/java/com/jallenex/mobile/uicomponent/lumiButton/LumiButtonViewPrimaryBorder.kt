package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewPrimaryBorder: (DesignSystem.Colors) -> Color {
    /**
     * Ignores the colors argument; same expression as LumiButtonViewImportantBorder and
     * LumiButtonViewDisabledBorder.
     */
    override fun invoke(colors: DesignSystem.Colors) = Color.Transparent
}
