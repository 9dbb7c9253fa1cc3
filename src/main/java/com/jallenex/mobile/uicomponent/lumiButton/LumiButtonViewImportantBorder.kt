package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewImportantBorder: (DesignSystem.Colors) -> Color{
    /**
     * Argument unused; same expression as LumiButtonViewPrimaryBorder and
     * LumiButtonViewDisabledBorder.
     */
    override fun invoke(colors: DesignSystem.Colors) = Color.Transparent

}
