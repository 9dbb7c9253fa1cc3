/*
 * The category and action under which the next tracked parameters are sent: a screen sets them, then
 * EventSender sends its parameters under them to the app's analytics.
 */
package events

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

class EventRegistry private constructor() {

    @Volatile
    var category: String? = null
        private set

    @Volatile
    var action: String? = null
        private set

    fun setCategory(category: String?) {
        this.category = category
    }

    fun setAction(action: String?) {
        this.action = action
    }

    companion object {
        private val registry by lazy { EventRegistry() }

        @JvmStatic
        fun getInstance(): EventRegistry = registry
    }
}

class EventSender {
    fun send(params: Map<String, String>) {
        val registry = EventRegistry.getInstance()
        val event = AnalyticsEvent.create(null).setCategory(registry.category).setAction(registry.action)
        event.params.putAll(params)
        AnalyticsTracker.getInstance().track(event)
    }
}
