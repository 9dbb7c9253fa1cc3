/*
 * Named events with their parameters (for example an API call's outcome), sent through the app's
 * AnalyticsTracker like every other event.
 */
package analytics

import android.content.Context
import java.util.Locale

class EventParams private constructor(val values: Map<String, String>) {
    companion object {
        /** The parameters every event carries: the app and the device's language. */
        @JvmStatic
        fun from(context: Context?): EventParams {
            val values = LinkedHashMap<String, String>()
            context?.let { values["app"] = it.packageName }
            values["language"] = Locale.getDefault().toLanguageTag()
            return EventParams(values)
        }
    }
}

class Analytics private constructor() {

    fun logEvent(name: String, params: EventParams) {
        val event = AnalyticsEvent.named(name)
        event.params.putAll(params.values)
        AnalyticsTracker.getInstance().track(event)
    }

    companion object {
        private val analytics by lazy { Analytics() }

        @JvmStatic
        fun instance(): Analytics = analytics
    }
}
