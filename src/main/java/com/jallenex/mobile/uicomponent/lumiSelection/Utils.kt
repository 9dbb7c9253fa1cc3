/*
 * Maps selection state to fill and border colours by checking the flags in a fixed priority order.
 */
package com.jallenex.mobile.uicomponent.lumiSelection

import androidx.compose.runtime.Composable

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
fun getSelectionBackgroundColor(isEnabled: Boolean, isSelected: Boolean = false) = when {
    !isEnabled -> DesignSystem.colors.backgroundFunctionalDisabled
    isSelected -> DesignSystem.colors.backgroundBrandJadeDefault
    else -> DesignSystem.colors.backgroundNeutralWhite
}

@Composable
fun getSelectionBorderColor(
    isEnabled: Boolean,
    isSelected: Boolean,
    isErrorShown: Boolean
) = when {
    // Disabled takes priority over everything, then selection, then error. So an enabled, selected
    // option with isErrorShown true gets the brand border, not the error border.
    !isEnabled -> DesignSystem.colors.borderNeutralDarkgray
    isSelected -> DesignSystem.colors.borderBrandPrimaryDefault
    isErrorShown -> DesignSystem.colors.borderFunctionalError
    else -> DesignSystem.colors.borderNeutralDarkgray
}
