package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewTheme22: (DesignSystem.Colors) -> Color {
    /**
     * Same medium-grey background as LumiButtonViewTheme23; the objects stay distinct by identity.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.backgroundNeutralMediumgray

}
