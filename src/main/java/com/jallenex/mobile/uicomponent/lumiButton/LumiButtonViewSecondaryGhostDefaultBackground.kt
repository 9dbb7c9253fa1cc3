/*
 * Ghost default background is the palette's plain white, whereas the fill variant copies the
 * success token with alpha 0f.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiButtonViewSecondaryGhostDefaultBackground: (DesignSystem.Colors) -> Color {
    override fun invoke(colors: DesignSystem.Colors) = colors.backgroundNeutralWhite
}
