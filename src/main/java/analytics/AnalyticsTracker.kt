/*
 * The app's analytics: events with a category, action and label (AnalyticsEvent), and plain named
 * events. Each goes to the log and to the receiver the app sets; the last ones are kept for it to read.
 */
package analytics

import android.content.Context
import android.util.Log

class AnalyticsEvent private constructor() {
    var category: String? = null
        private set
    var action: String? = null
        private set
    var label: String? = null
        private set
    val params = LinkedHashMap<String, String>()

    fun setCategory(category: String?) = apply { this.category = category }
    fun setAction(action: String?) = apply { this.action = action }
    fun setLabel(label: String?) = apply { this.label = label }

    override fun toString(): String = "category=$category action=$action label=$label params=$params"

    companion object {
        @JvmStatic
        fun create(context: Context?): AnalyticsEvent = AnalyticsEvent()

        @JvmStatic
        fun named(name: String): AnalyticsEvent = AnalyticsEvent().setAction(name)
    }
}

class AnalyticsTracker private constructor() {

    private val recent = ArrayDeque<AnalyticsEvent>()

    @Volatile
    var receiver: ((AnalyticsEvent) -> Unit)? = null

    fun track(event: AnalyticsEvent) {
        synchronized(recent) {
            recent.addLast(event)
            while (recent.size > KEEP) recent.removeFirst()
        }
        Log.i("AnalyticsTracker", event.toString())
        receiver?.invoke(event)
    }

    fun trackEvent(name: String) = track(AnalyticsEvent.named(name))

    fun recent(): List<AnalyticsEvent> = synchronized(recent) { recent.toList() }

    companion object {
        private const val KEEP = 100
        private val tracker by lazy { AnalyticsTracker() }

        @JvmStatic
        fun getInstance(): AnalyticsTracker = tracker
    }
}
