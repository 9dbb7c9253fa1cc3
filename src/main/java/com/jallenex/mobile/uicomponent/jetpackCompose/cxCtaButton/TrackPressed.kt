/*
 * Loops over the pointer events of its scope, setting isPressed to true for one event type and to
 * false for another. Every other event type leaves the state unchanged.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType

/**
 * A suspending function that handles changes to the [isPressed] state by pointer events
 * received in the receiving [AwaitPointerEventScope].
 *
 * @param[isPressed] the [MutableState] to update when the pointer event type changes.
 */
internal suspend fun AwaitPointerEventScope.trackPressed(isPressed: MutableState<Boolean>) {
    // Runs until the pointer input scope is cancelled
    while (true) {
        // Suspends until the next pointer event arrives, so the endless loop runs once per event.
        val event = awaitPointerEvent()
        // Only the event's type is checked, so position and pointer count do not affect the state.
        val type = event.f()
        when {
            // Repeated events of this type write true again, which leaves the state the same.
            PointerEventType.j(type, PointerEventType.Companion.d()) -> isPressed.value = true
            PointerEventType.j(type, PointerEventType.Companion.e()) -> isPressed.value = false
        }
    }
}
