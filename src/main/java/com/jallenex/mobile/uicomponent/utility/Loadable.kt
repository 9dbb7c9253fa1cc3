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
