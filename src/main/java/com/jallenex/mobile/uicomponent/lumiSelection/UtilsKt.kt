/*
 * Maps an option's selection state to design-system colours, and a disabled state overrides every
 * other flag.
 */
package com.jallenex.mobile.uicomponent.lumiSelection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/**
 * Return the background color based on isEnabled, isSelected parameters.
 */
@Composable
@ReadOnlyComposable
fun getSelectionBackgroundColor(
    isEnabled: Boolean,
    isSelected: Boolean = false
): Color {
    // The checks run in order with disabled first, so isEnabled=false with isSelected=true still
    // yields the disabled background.
    return if (!isEnabled) {
        DesignSystem.colors.backgroundFunctionalDisabled
    } else if (isSelected) {
        DesignSystem.colors.backgroundBrandJadeDefault
    } else {
        DesignSystem.colors.backgroundNeutralWhite
    }
}

/**
 * Return border color based on isEnabled, isSelected and hasError parameters.
 */
@Composable
@ReadOnlyComposable
fun getSelectionBorderColor(
    isEnabled: Boolean,
    isSelected: Boolean,
    hasError: Boolean
): Color {
    return if (!isEnabled) {
        DesignSystem.colors.borderNeutralDarkgray
    } else if (isSelected) {
        // Selection outranks error, so isSelected=true with hasError=true gives the brand border.
        // The error border only shows on options that are enabled and unselected.
        DesignSystem.colors.borderBrandPrimaryDefault
    } else if (hasError) {
        DesignSystem.colors.borderFunctionalError
    } else {
        // An enabled plain option shares the dark gray border used when disabled, and only the
        // background colour tells the two apart.
        DesignSystem.colors.borderNeutralDarkgray
    }
}
