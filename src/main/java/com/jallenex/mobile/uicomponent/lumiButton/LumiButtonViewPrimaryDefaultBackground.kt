/*
 * Reads the palette's default green brand background; LumiButtonViewPrimaryPressedBackground
 * returns the matching active token for the pressed state.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewPrimaryDefaultBackground: (DesignSystem.Colors) -> Color{
    override fun invoke(colors: DesignSystem.Colors) = colors.backgroundBrandGreenDefault
}
