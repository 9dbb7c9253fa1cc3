/*
 * Keeps one shared composable lambda for drawing a radio button indicator.
 */
package com.jallenex.mobile.uicomponent.lumiRadioButton

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    /**
     * The lambda's parameters are, in order, selected, enabled and focused, and each is passed
     * straight to RadioButtonIndicator.
     */
    val lambda: @Composable (Boolean, Boolean, Boolean) -> Unit = { selected, enabled, focused ->
        RadioButtonIndicator(
            selected = selected,
            enabled = enabled,
            focused = focused
        )
    }
}
