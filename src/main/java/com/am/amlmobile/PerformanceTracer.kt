/*
 * Times named stretches of work in the app: startTrace notes when a trace began, stopTrace logs how
 * long it took (in milliseconds) and forgets it. A stop without a start is ignored.
 */
package com.am.amlmobile

import android.os.SystemClock
import com.am.amlmobile.core.AppLogger
import java.util.concurrent.ConcurrentHashMap

class PerformanceTracer private constructor() {

    private val started = ConcurrentHashMap<String, Long>()

    fun startTrace(name: String) {
        started[name] = SystemClock.elapsedRealtime()
    }

    /** The trace's duration in milliseconds, or -1 when it was not started. */
    fun stopTrace(name: String): Long {
        val start = started.remove(name) ?: return -1
        val millis = SystemClock.elapsedRealtime() - start
        AppLogger.log(this, "trace $name: $millis ms")
        return millis
    }

    companion object {
        private val instance = PerformanceTracer()

        @JvmStatic
        fun getInstance(): PerformanceTracer = instance
    }
}
