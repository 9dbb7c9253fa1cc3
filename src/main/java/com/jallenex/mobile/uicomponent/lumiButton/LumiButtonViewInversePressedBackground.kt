package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewInversePressedBackground: (DesignSystem.Colors) -> Color {
    /**
     * Same token as LumiButtonViewInverseDefaultBackground, but copy receives alpha 0.2f instead of
     * 0f.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.contentNeutralInverse.copy(alpha = 0.2f)

}
