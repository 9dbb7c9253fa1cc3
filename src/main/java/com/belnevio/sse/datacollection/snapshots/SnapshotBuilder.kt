package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.datacollection.providers.DataCollectionResults
import com.belnevio.sse.datacollection.providers.DataIdentifiers
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The logs a snapshot can hold. */
enum class Snapshots {
    DEVICE_INFO_LOGS,
    TELEPHONY_INFO_LOGS,
    ROOT_CHECK_LOGS,
    MALWARE_INFO_LOGS
}

/**
 * Builds one JSON object from collected data: each collected datum under its name. A datum that
 * was collected without a value (no permission, no disclosure, no provider) is written as null.
 */
class SnapshotBuilder(private val data: DataCollectionResults) {
    private var swallow = false

    /** A datum whose collection failed is written as null instead of failing the snapshot. */
    fun swallowExceptions(): SnapshotBuilder = apply { swallow = true }

    fun formJson(configure: (SnapshotBuilder) -> Unit = {}): JsonObject {
        configure(this)
        val entries = LinkedHashMap<String, JsonElement>()
        for (id in DataIdentifiers.all) {
            if (data.getRaw(id) == null) continue
            val value = try {
                data.getOrThrow(id)
            } catch (e: Exception) {
                if (!swallow) throw e
                null
            }
            entries[id.name] = toJson(value)
        }
        return JsonObject(entries)
    }

    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }
}
