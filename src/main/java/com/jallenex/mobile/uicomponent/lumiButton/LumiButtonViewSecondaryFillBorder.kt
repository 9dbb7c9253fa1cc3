/*
 * Secondary fill border reads the primary brand border token, identical to what
 * LumiButtonViewSecondaryGhostBorder returns.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewSecondaryFillBorder: (DesignSystem.Colors) -> Color {
    override fun invoke(colors: DesignSystem.Colors) = colors.borderBrandPrimaryDefault
}
