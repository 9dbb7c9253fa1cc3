package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewSecondaryFillForeground: (DesignSystem.Colors) -> Color {
    /**
     * Same token as LumiButtonViewSecondaryGhostForeground; the two objects are edited
     * independently.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.contentBrandJadeDefault
}
