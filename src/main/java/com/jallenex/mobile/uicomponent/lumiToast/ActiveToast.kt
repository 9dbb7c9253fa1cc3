package com.jallenex.mobile.uicomponent.lumiToast

import androidx.compose.animation.EnterTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * A toast that is currently displayed.
 *
 * An instance of this class is both a handle to a toast (e.g. [awaitDismissal]) and a container of
 * information that determines how the toast should display (e.g. [content], [enterAnimation], [bottomOffset]).
 */
internal class ActiveToast(
    /**
     * The `@Composable` function that renders the toast content.
     *
     * The receiver parameter provides the context of the toast (e.g. its session).
     */
    val content: @Composable LumiToastView.Controller.Context.() -> Unit,
    /**
     * The animation with which the toast appears.
     */
    val enterAnimation: EnterTransition,
    /**
     * The distance of the toast from the bottom of the container.
     */
    val bottomOffset: Dp
) {
    /**
     * Completes with the reason once the toast is dismissed.
     */
    private val _dismissalEvent = CompletableDeferred<LumiToastView.Dismissal>()
    /**
     * This is exposed as Deferred so callers can await or inspect it but cannot complete it; only
     * dismiss completes it.
     */
    val dismissalEvent: Deferred<LumiToastView.Dismissal>
        get() = _dismissalEvent

    /**
     * Awaits until the toast is dismissed for any reason.
     */
    suspend fun awaitDismissal(): LumiToastView.Dismissal {
        // This suspends until dismiss is first called. Cancelling the waiting coroutine throws
        // here and leaves the toast undismissed.
        return _dismissalEvent.await()
    }

    /**
     * Completes the dismissal with [dismissal].
     */
    fun dismiss(dismissal: LumiToastView.Dismissal) {
        // complete has no effect once the deferred is already completed, so only the first
        // dismissal reason is kept and later calls are ignored.
        _dismissalEvent.complete(dismissal)
    }
}
