/*
 * Holds a fixed composable lambda that passes the three checkbox flags, unchanged and in order, to
 * CheckboxIndicator.
 */
package com.jallenex.mobile.uicomponent.lumiCheckbox

import androidx.compose.runtime.Composable

internal val indicator: @Composable (isChecked: Boolean, isEnabled: Boolean, isErrorShown: Boolean) -> Unit =  {
    isChecked: Boolean, isEnabled: Boolean, isErrorShown: Boolean ->
    CheckboxIndicator(isChecked, isEnabled, isErrorShown)
}
