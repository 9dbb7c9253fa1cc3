package com.belnevio.sse.datacollection

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Like MemoizedEvaluation for a suspending initializer: the first outcome, value or exception other
 * than cancellation, is kept and every later get() returns or rethrows it.
 */
class MemoizedEvaluationSuspendable<T>(private val initializer: suspend () -> T) {
    private val mutex = Mutex()
    private var result: Result<T>? = null

    suspend fun get(): T {
        result?.let { return it.getOrThrow() }
        return mutex.withLock {
            val res = result ?: runCatching { initializer() }.also {
                if (it.exceptionOrNull() !is CancellationException) result = it
            }
            res.getOrThrow()
        }
    }

    /** Forgets the kept outcome, so the next get() runs the initializer again. */
    suspend fun invalidate() {
        mutex.withLock { result = null }
    }
}
