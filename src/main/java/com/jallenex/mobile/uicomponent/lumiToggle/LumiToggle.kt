/*
 * Keeps a toggle's on and enabled values as plain properties and mirrors every write into a
 * matching state flow, so callers can read the current value or collect its changes.
 */
package com.jallenex.mobile.uicomponent.lumiToggle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object LumiToggle {
    class State(
        isOn: Boolean = false,
        isEnabled: Boolean = true
    ) {
        private val _isOnFlow = MutableStateFlow(isOn)
        private val _isEnabledFlow = MutableStateFlow(isEnabled)

        /**
         * Whether the toggle is turned on.
         */
        var isOn: Boolean = isOn
            set(value) {
                field = value
                // Writing the flow after the field keeps both copies equal; setting the same value
                // again emits nothing, because a StateFlow skips equal values.
                _isOnFlow.value = value
            }

        /**
         * Whether the toggle is interactive.
         */
        var isEnabled: Boolean = isEnabled
            set(value) {
                field = value
                _isEnabledFlow.value = value
            }

        internal val isOnFlow: StateFlow<Boolean>
            get() = _isOnFlow
        internal val isEnabledFlow: StateFlow<Boolean>
            get() = _isEnabledFlow
    }
}
