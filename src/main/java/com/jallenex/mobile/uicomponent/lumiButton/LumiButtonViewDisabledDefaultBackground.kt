package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewDisabledDefaultBackground: (DesignSystem.Colors) -> Color {
    /**
     * Same medium-grey background as LumiButtonViewDisabledPressedBackground; the objects stay
     * distinct by identity.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.backgroundNeutralMediumgray

}
