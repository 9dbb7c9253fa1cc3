package com.belnevio.sse.core.events

/** Memory events of the process: caches register to drop their values when memory runs low. */
object MemoryUsageEvents {

    /** Handlers get the trim level (ComponentCallbacks2.TRIM_MEMORY_*). */
    val onClearMemoryRequest = Event<Int>()

    fun clearMemory(level: Int) {
        onClearMemoryRequest.fire(level)
    }

    class Event<T> {
        private val handlers = mutableListOf<(T) -> Unit>()

        operator fun plusAssign(handler: (T) -> Unit) {
            synchronized(handlers) { handlers += handler }
        }

        fun fire(value: T) {
            synchronized(handlers) { handlers.toList() }.forEach { it(value) }
        }
    }
}
