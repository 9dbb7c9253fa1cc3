/*
 * Selects the subtitle1 text style from a given design-system typography; being an object, one
 * shared instance serves every caller.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.text.TextStyle

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal object Subtitle1Style : (DesignSystem.Typography) -> TextStyle {
    override fun invoke(
        typography: DesignSystem.Typography
    ): TextStyle {
        return typography.subtitle1
    }
}
