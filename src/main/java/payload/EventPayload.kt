package payload

import com.google.gson.Gson
import com.google.gson.JsonObject

/** One logging event: its name and its parameters. */
data class EventPayload(val eventName: String, val params: JsonObject) {
    /** Parameters given as a map of plain values. */
    constructor(eventName: String, params: Map<String, Any>) : this(eventName, Gson().toJsonTree(params).asJsonObject)
}
