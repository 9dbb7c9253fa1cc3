/*
 * Radio-button aliases for the shared selection colour rules. Every flag is forwarded in the same
 * order, so radio buttons and other selection controls always get identical fill and border
 * colours.
 */
package com.jallenex.mobile.uicomponent.lumiRadioButton

import androidx.compose.runtime.Composable

import com.jallenex.mobile.uicomponent.lumiSelection.getSelectionBackgroundColor
import com.jallenex.mobile.uicomponent.lumiSelection.getSelectionBorderColor

@Composable
internal fun getRadioButtonBackgroundColor(isEnabled: Boolean, isSelected: Boolean) =
    getSelectionBackgroundColor(isEnabled, isSelected)

@Composable
internal fun getRadioButtonBorderColor(
    isEnabled: Boolean,
    isSelected: Boolean,
    isErrorShown: Boolean
) = getSelectionBorderColor(isEnabled, isSelected, isErrorShown)
