/*
 * Runs an external command, stores up to lineCount lines of its standard output in the shared
 * output reference, then ends the process, while a ProcessTimeoutBlock launched in the same scope
 * destroys it after timeoutMillis.
 */
package com.belnevio.sse.utilities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class CommandForHeadBlock(
    private val command: Array<String>,
    private val timeoutMillis: Long,
    private val lineCount: Int,
    private val output: Ref.ObjectRef<String>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = Runtime.getRuntime().exec(command)
        val timeoutJob = scope.launch(block = ProcessTimeoutBlock(timeoutMillis, process))

        process.inputStream.bufferedReader().use {
            // Reading stops early at end of stream, so lineCount 3 with two output lines "a" and
            // "b" yields "a\nb\n".
            output.element = (1..lineCount).asSequence().map { _ -> it.readLine() }
                .takeWhile { line -> line != null }
                .joinToString("") { line -> line + "\n" }

            // After reading the output, cancel the timeout job
            timeoutJob.cancel()

            // Destroy the process after reading output
            process.destroy()
        }
    }
}
