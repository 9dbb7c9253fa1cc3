/*
 * Returns the palette's disabled functional content colour as the disabled button foreground,
 * whatever palette is passed.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewDisabledForeground: (DesignSystem.Colors) -> Color {
    override fun invoke(colors: DesignSystem.Colors) = colors.contentFunctionalDisabled

}
