/*
 * Brackets a suspending click action with two writes to isLoading, so observers see true while
 * onClick is suspended.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton

import androidx.compose.runtime.MutableState

/**
 * A suspending function that sets the [isLoading] state while running the action in the
 * [onClick] handler.
 *
 * @param[isLoading] the [MutableState] to update when entering and exiting the suspending action.
 * @param[onClick] the action to run when a button has been clicked on.
 */
internal suspend fun runWhileLoading(
    isLoading: MutableState<Boolean>,
    onClick: suspend () -> Unit
) {
    isLoading.value = true
    try {
        onClick()
    } finally {
        // Runs after onClick returns, throws or is cancelled, because the call suspends this
        // coroutine until the action completes.
        isLoading.value = false
    }
}
