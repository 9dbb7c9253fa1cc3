package com.belnevio.sse.datastructures

import com.belnevio.sse.core.events.MemoryUsageEvents
import com.belnevio.sse.logging.Bio

/**
 * Caches data for a given timeout period
 */
open class TimeoutCache<T> (private val rawTimeout: Long,  cachedVal: T? = null) {

    // Kept in a field so the registered listener stays tied to this cache
    private val clearMemFunc: (Int) -> Unit = { level ->
        clearMemRequest(this, level)
    }

    init {
        MemoryUsageEvents.onClearMemoryRequest += clearMemFunc
    }

    companion object {
        private fun clearMemRequest(self: TimeoutCache<*>,level: Int) {
            Bio.d("TimeoutCache clearMemRequest level: $level")
            self.cachedValue = null
        }
    }

	private var staleTime: Long = System.currentTimeMillis() + rawTimeout

	/**
	 * The initializer bypasses the setter, so staleTime is seeded above to start the timeout window
	 * for a constructor value.
	 */
	open var cachedValue: T? = cachedVal
        get() {
            // Strict comparison keeps the value readable at exactly staleTime.
            if (System.currentTimeMillis() > staleTime) {
                field = null
            }
            return field
        }
        set(value) {
            // Every write, null included, restarts the timeout window.
            staleTime = System.currentTimeMillis() + rawTimeout
            field = value
        }

    val timeout: Long
        get() {
            return rawTimeout
        }

}
