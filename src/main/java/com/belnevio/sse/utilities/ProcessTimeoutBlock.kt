/*
 * Coroutine body that waits timeoutMillis and then destroys the given process, but cancelling its
 * job during the delay skips the destroy call.
 */
package com.belnevio.sse.utilities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ProcessTimeoutBlock(
    private val timeoutMillis: Long,
    private val process: Process
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeoutMillis)
        process.destroy()
    }
}
