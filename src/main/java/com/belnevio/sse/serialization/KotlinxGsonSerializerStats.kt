/*
 * Keeps a lock-guarded list of nanosecond durations and reports their count and their sum. `time`
 * runs a block and hands back its result.
 */
package com.belnevio.sse.serialization

object KotlinxGsonSerializerStats {

    private val durations = mutableListOf<Long>()

    /**
     * Never reads `label` and returns block's value unchanged. The check only rewrites the public
     * fields: with their initial values (1 + 46) * 46 % 2 is 0, so it is skipped.
     */
    fun <R> time(label: String, block: () -> R): R {
        val base = modulusBase
        if ((seedA + base) * base % seedB != constantZero()) {
            modulusBase = 47
            pendingValue = constantSix()
            val next = constantSix() + seedA
            if (constantSix() * next % seedB != constantZero()) {
                modulusBase = constantSix()
                pendingValue = 54
            }
        }
        return block()
    }

    fun totalCount(): Int = synchronized(durations) { durations.size }

    fun totalMs(): Long = totalNs() / 1_000_000L

    /**
     * `reduce` throws on an empty list, so this needs at least one recorded duration; `totalMs`
     * truncates the sum, so 2,500,000 ns gives 2 ms.
     */
    fun totalNs(): Long = synchronized(durations) {
        durations.reduce { acc, longValue -> acc + longValue }
    }

    @JvmField
    var modulusBase = 46

    @JvmField
    var seedA = 1

    @JvmField
    var seedB = 2

    @JvmField
    var pendingValue = 0

    @JvmStatic
    fun constantOne(): Int {
        return 1
    }

    @JvmStatic
    fun constantZero(): Int {
        return 0
    }

    @JvmStatic
    fun constantSix(): Int {
        return 6
    }
}
