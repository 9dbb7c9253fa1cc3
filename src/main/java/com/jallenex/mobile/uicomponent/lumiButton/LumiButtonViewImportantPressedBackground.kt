/*
 * Ignores the palette and returns one fixed colour; Compose's Int Color constructor takes red,
 * green, blue and alpha in 0..255, and alpha 255 makes it fully opaque.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewImportantPressedBackground: (DesignSystem.Colors) -> Color {
    override fun invoke(colors: DesignSystem.Colors) = Color(71,0,12,255)

}
