package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewInverseDefaultBackground: (DesignSystem.Colors) -> Color {
    /**
     * Inverse content token passed through copy with alpha 0f, as
     * LumiButtonViewSecondaryFillDefaultBackground does with success.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.contentNeutralInverse.copy(alpha = 0f)

}
