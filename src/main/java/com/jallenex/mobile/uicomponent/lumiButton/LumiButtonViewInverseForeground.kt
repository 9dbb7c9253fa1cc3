package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewInverseForeground: (DesignSystem.Colors) -> Color {
    /**
     * Plain inverse content token; LumiButtonViewInverseDefaultBackground and
     * LumiButtonViewInversePressedBackground pass this token through copy.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.contentNeutralInverse

}
