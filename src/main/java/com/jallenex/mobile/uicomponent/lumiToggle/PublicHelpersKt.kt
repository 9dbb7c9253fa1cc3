/*
 * Creates a toggle state once per composition and pushes later changes of the arguments into it.
 */
package com.jallenex.mobile.uicomponent.lumiToggle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
fun rememberToggleState(
    isOn: Boolean = false,
    isEnabled: Boolean = true
): LumiToggle.State {
    val state = remember {
        LumiToggle.State(isOn, isEnabled)
    }

    // Gesture changes persist until this argument itself changes.
    LaunchedEffect(isOn) {
        state.isOn = isOn
    }

    LaunchedEffect(isEnabled) {
        state.isEnabled = isEnabled
    }

    return state
}
