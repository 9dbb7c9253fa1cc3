/*
 * Selects the subtitle2 text style from a given typography, so the style is resolved only when a
 * typography is supplied.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.text.TextStyle

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal object Subtitle2Style : (DesignSystem.Typography) -> TextStyle {
    override fun invoke(
        typography: DesignSystem.Typography
    ): TextStyle {
        return typography.subtitle2
    }
}
