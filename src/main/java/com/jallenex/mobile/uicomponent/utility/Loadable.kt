package com.jallenex.mobile.uicomponent.utility

inline fun <V : Any, E : Any, reified R : Any> Loadable<V, E>.match(
    loading: () -> R,
    ready: (V) -> R,
    failed: (E) -> R
): R {
    // Exactly one callback runs, and the other two are never invoked.
    return when (this) {
        is Loading -> loading()
        is Ready -> ready(value)
        is Failed -> failed(error)
    }
}

/**
 * A value that is loading, ready or failed. The tree lacked this type: it is written from its
 * callers (Loading, Ready, Failed and match).
 */
sealed interface Loadable<out V, out E>

object Loading : Loadable<Nothing, Nothing>
