/*
 * Remembers one LumiToggle.State for this call site and copies later argument changes into it
 * through effects keyed on each argument.
 */
package com.jallenex.mobile.uicomponent.lumiToggle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

/**
 * Create a [LumiToggle.State] that is remembered across compositions and synchronise the state
 * with given values via [LaunchedEffect].
 */
@Composable
public fun rememberToggleState(
    isOn: Boolean = false,
    isEnabled: Boolean = true,
): LumiToggle.State {
    // The arguments are used only on first composition; after that, the effects below apply new
    // values once composition has passed them in.
    val state = remember { LumiToggle.State(isOn = isOn, isEnabled = isEnabled) }

    LaunchedEffect(isOn) {
        state.isOn = isOn
    }
    LaunchedEffect(isEnabled) {
        state.isEnabled = isEnabled
    }

    return state
}
