/*
 * Waits timeoutMillis, then destroys the given process, unless its job is cancelled first, in
 * which case destroy is never reached.
 */
package com.belnevio.sse.utilities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TimeoutJobBlock(
    private val timeoutMillis: Long,
    private val process: Process
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        delay(timeoutMillis)
        process.destroy()
    }
}
