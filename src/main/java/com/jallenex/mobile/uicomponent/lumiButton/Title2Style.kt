/*
 * Selects the title2 text style from a given design-system typography, usable wherever a
 * (Typography) -> TextStyle function is expected.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.text.TextStyle

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal object Title2Style : (DesignSystem.Typography) -> TextStyle {
    override fun invoke(
        typography: DesignSystem.Typography
    ): TextStyle {
        return typography.title2
    }
}
