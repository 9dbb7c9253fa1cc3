/*
 * The gateway's request and response map: a map whose keys may be dotted paths
 * ("sourceOfFunds.provided.card.number"), stored as nested maps. It is built empty, from another
 * map, or from a JSON object string (an ACS result).
 */
package com.sylatix.gateway.android.sdk

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GatewayMap() : HashMap<String, Any?>() {

    constructor(map: Map<String, Any?>) : this() {
        map.forEach { (key, value) -> set(key, value) }
    }

    constructor(json: String?) : this() {
        if (!json.isNullOrEmpty()) {
            val type = object : TypeToken<Map<String, Any?>>() {}.type
            val parsed: Map<String, Any?>? = runCatching { Gson().fromJson<Map<String, Any?>>(json, type) }.getOrNull()
            parsed?.forEach { (key, value) -> set(key, value) }
        }
    }

    /** Sets the value at a dotted path, creating the maps on the way; returns this map. */
    fun set(path: String, value: Any?): GatewayMap {
        val keys = path.split(".")
        var current: GatewayMap = this
        for (key in keys.dropLast(1)) {
            val next = current[key]
            current = if (next is GatewayMap) next else GatewayMap().also { current.put(key, it) }
        }
        current.put(keys.last(), if (value is Map<*, *> && value !is GatewayMap) {
            @Suppress("UNCHECKED_CAST")
            GatewayMap(value as Map<String, Any?>)
        } else value)
        return this
    }

    /** The value at a key or dotted path, or null. */
    override fun get(key: String): Any? {
        if (containsKey(key)) return super.get(key)
        val keys = key.split(".")
        if (keys.size < 2) return null
        var current: Any? = this
        for (part in keys) {
            current = (current as? Map<*, *>)?.get(part) ?: return null
        }
        return current
    }
}
