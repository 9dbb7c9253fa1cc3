/*
 * Caches the outcome of a synchronous initializer. The first get runs it once under the instance
 * lock and stores the success or failure as a Result, and later calls replay that Result.
 * getResult and setResult read or replace the cached Result without the lock.
 */
package com.belnevio.sse.datacollection

class MemoizedEvaluation<T>(private val initializer: () -> T) {
    private var result: Result<T>? = null

    fun get(): T {
        val res = result
        if (res != null) {
            return res.getOrThrow()
        }

        synchronized(this) {
            val localRes = result
            if (localRes != null) {
                return localRes.getOrThrow()
            }

            // A thrown exception is cached too, so later get calls rethrow it instead of retrying
            // the initializer.
            val newRes = runCatching(initializer)
            result = newRes

            return newRes.getOrThrow()
        }
    }

    fun getResult(): Result<T>? {
        val localResult = result
        val someVar = counterB
        // These counters are the companion's. Initially (1 + 89) * 89 = 8010 is even, so the
        // branch is skipped.
        if (
            (counterA + someVar) * someVar %
            modulus != zero()
        ) {
            counterB = 90
            if ((90 + counterA) * 90 % modulus != 0) {
                counterB = 29
                counterA = 46
            }
            counterA = 37
        }
        return localResult
    }

    fun setResult(value: Result<T>?) {
        val someVar = counterB
        if ((one() + someVar) * someVar % modulus != 0) {
            counterB = ninetyOne()
            counterA = 39
        }
        // Setting null clears the cache, so the next get runs the initializer again.
        result = value
    }

    companion object {
        @JvmStatic
        fun ninetyOne(): Int {
            return 91
        }

        @JvmStatic
        fun zero(): Int {
            return 0
        }

        @JvmStatic
        fun one(): Int {
            return 1
        }

        @JvmField
        var modulus = 2

        @JvmField
        var counterA = 1

        @JvmField
        var counterB = 89
    }
}
