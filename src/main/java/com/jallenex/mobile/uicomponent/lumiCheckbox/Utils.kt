/*
 * Maps checkbox state onto the shared selection color helpers, so the checkmark background and
 * border follow the same rules as other selection controls.
 */
package com.jallenex.mobile.uicomponent.lumiCheckbox

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.lumiSelection.getSelectionBackgroundColor
import com.jallenex.mobile.uicomponent.lumiSelection.getSelectionBorderColor

/**
 * Indeterminate is always passed as false, so the background depends only on selected.
 */
@Composable
internal fun getCheckmarkBackgroundColor(selected: Boolean) = getSelectionBackgroundColor(
    isEnabled = selected,
)
@Composable
internal fun getCheckmarkBorderColor(selected: Boolean, enabled: Boolean, errorShown: Boolean) =
    getSelectionBorderColor(
        isSelected = selected,
        isErrorShown = errorShown,
        isEnabled = enabled
    )
