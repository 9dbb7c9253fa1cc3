package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName

/**
 * Custom log message.
 *
 * @property name [String] default "CustomEvent"
 * @property occurredAt [String] The datetime representing when the log entry occurred.
 * @property vars [Map] The actual log records.
 */
data class CustomLogAppObjData internal constructor(
    val name: String = "CustomEvent",
    @SerializedName("occurred_at") val occurredAt: String,
    val vars: Map<String, String>
)
