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

	private var staleTime: Long = 0

	/**
	 * The initializer bypasses the setter, so staleTime stays 0 and a constructor value reads back
	 * as null.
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
