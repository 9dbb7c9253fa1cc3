package com.belnevio.sse.utilities

import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Helper method which will run a command for a max time of [timeoutMillis]
 * Output of the command is read as UTF-8 text and stored trimmed in [output].
 * @param command command array to invoke Runtime.exec()
 * @param timeoutMillis the max execution time for command
 * @param output receives the trimmed output of running the command
 */
internal suspend fun runCommandWithTimeout(
    command: Array<String>,
    timeoutMillis: Long,
    output: Ref.ObjectRef<String>
): Unit = coroutineScope {
    val process = Runtime.getRuntime().exec(command)

    // Killing the process ends its output, so readText below returns whatever was read so far.
    val timeoutJob = launch {
        delay(timeoutMillis)
        process.destroy()
    }

    // Only stdout is read.
    BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8), 8192).use {
        output.element = it.readText().trim()
        // Without cancelling, coroutineScope would wait out the full delay before returning.
        timeoutJob.cancel()
        process.destroy()
    }
}
