package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewDisabledBorder: (DesignSystem.Colors) -> Color {
    /**
     * Colors argument unused; the result is always Color.Transparent, as in
     * LumiButtonViewPrimaryBorder and LumiButtonViewImportantBorder.
     */
    override fun invoke(colors: DesignSystem.Colors) = Color.Transparent

}
