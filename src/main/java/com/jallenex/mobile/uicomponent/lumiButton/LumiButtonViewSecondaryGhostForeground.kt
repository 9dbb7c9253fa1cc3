package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewSecondaryGhostForeground: (DesignSystem.Colors) -> Color {
    /**
     * Same token as LumiButtonViewSecondaryFillForeground; callers can tell them apart only by
     * object identity.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.contentBrandJadeDefault
}
