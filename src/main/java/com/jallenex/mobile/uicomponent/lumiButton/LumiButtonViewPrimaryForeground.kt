/*
 * Primary foreground reads the inverse content token, the same one the important and inverse
 * foregrounds return.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewPrimaryForeground: (DesignSystem.Colors) -> Color {
    override fun invoke(colors: DesignSystem.Colors) = colors.contentNeutralInverse
}
