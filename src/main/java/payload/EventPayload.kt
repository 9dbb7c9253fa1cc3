package payload

import com.google.gson.JsonObject

/** One logging event: its name and its parameters. */
data class EventPayload(val eventName: String, val params: JsonObject)
