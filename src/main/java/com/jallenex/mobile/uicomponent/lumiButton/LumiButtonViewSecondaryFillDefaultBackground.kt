package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewSecondaryFillDefaultBackground: (DesignSystem.Colors) -> Color {
    /**
     * Success background passed through copy with alpha 0f;
     * LumiButtonViewSecondaryFillPressedBackground and
     * LumiButtonViewSecondaryGhostPressedBackground return it unchanged.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.backgroundFunctionalSuccess.copy(alpha = 0f)

}
