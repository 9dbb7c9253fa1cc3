/*
 * A tracked moment of a screen with its category, action and parameters. TrackingEventFactory makes
 * one of the kind asked for; the base kind is the wellness dashboard being shown.
 */
package tracking

open class TrackingEvent {
    open fun getCategory(): String = "WELLNESS"
    open fun getAction(): String = "LANDING_VIEW"
    open fun getParams(): Map<String, String>? = mapOf("page_name" to "AM/APP/WELLNESS/LANDING")
}

object TrackingEventFactory {
    @JvmStatic
    fun <T : TrackingEvent> create(type: Class<T>): T = type.getDeclaredConstructor().newInstance()
}
