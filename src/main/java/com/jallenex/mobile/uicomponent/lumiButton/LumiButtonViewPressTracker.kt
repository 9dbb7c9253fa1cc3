/*
 * Builds a pointer-input block that loops over incoming pointer events and writes a Boolean flag
 * into state owned by the caller.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType

/*
* Waits for pointer events forever and updates isPressed by event type
* */
private fun lumiButtonViewPressTracker(
    isPressed: MutableState<Boolean>
): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        // awaitPointerEvent suspends until the next event, so this endless loop ends only when its
        // coroutine is cancelled; unmatched event types leave the flag unchanged.
        when (awaitPointerEvent().type) {
            PointerEventType.d() -> {
                isPressed.value = true
            }

            PointerEventType.e() -> {
                isPressed.value = false
            }

            else -> Unit
        }
    }
}
