package com.jallenex.mobile.core.utils.timeSynchronizer

/**
 * The app's clock for comparing server times (such as a cached answer's expiryTime) with now. It
 * keeps the offset between the server's time, when one was reported, and the device clock, so
 * that a wrong device clock does not keep stale data alive or expire fresh data.
 */
class TimeSynchronizer private constructor() {
    @Volatile
    private var offsetMillis: Long = 0L

    /** Now in milliseconds, corrected by the last server time reported. */
    val currentTime: Long
        get() = System.currentTimeMillis() + offsetMillis

    /** Records the server's time (milliseconds) as seen now. */
    fun synchronize(serverTimeMillis: Long) {
        offsetMillis = serverTimeMillis - System.currentTimeMillis()
    }

    companion object {
        private val instance = TimeSynchronizer()

        @JvmStatic
        fun get(): TimeSynchronizer = instance
    }
}
