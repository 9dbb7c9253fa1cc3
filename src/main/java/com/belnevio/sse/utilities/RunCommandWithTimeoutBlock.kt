package com.belnevio.sse.utilities

import java.io.BufferedReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Util function that is used to run the blocking process.exec method asynchronously with
// a timeout

/**
 * Runs a terminal command within a [timeoutMillis] before timing out.
 *
 * [block] will be executed on a reader over the output of the process.
 */
internal suspend fun runCommandWithTimeoutBlock(
    scope: CoroutineScope,
    command: Array<String>,
    timeoutMillis: Long,
    block: (BufferedReader) -> Unit
) {
    val process = Runtime.getRuntime().exec(command)
    // Stops the process if it is still running once the timeout has passed
    val timeoutJob = scope.launch {
        delay(timeoutMillis)
        // Killing the process ends its output, so a read blocked in block returns.
        process.destroy()
    }
    process.inputStream.bufferedReader().use { reader ->
        block(reader)
        // Cancel the timer, then kill any process still running after block stops reading.
        timeoutJob.cancel()
        process.destroy()
    }
}
