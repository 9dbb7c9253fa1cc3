/*
 * Supplies the inverse button theme's border colour by returning the palette's
 * contentNeutralInverse token.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/**
 * Theme.Inverse passes this object as its border lambda, and borderColor calls it with
 * DesignSystem.colors on every read.
 */
object LumiButtonViewInverseBorder: (DesignSystem.Colors) -> Color {
    /**
     * Returns contentNeutralInverse unchanged, like LumiButtonViewPrimaryForeground,
     * LumiButtonViewImportantForeground and LumiButtonViewInverseForeground.
     */
    override fun invoke(colors: DesignSystem.Colors) = colors.contentNeutralInverse

}
