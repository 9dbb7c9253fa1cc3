package com.belnevio.sse.datacollection.providers

import kotlin.reflect.KType

/**
 * Identifies a piece of data by its [name] and the [type] of its value.
 */
data class DataIdentifier<T> internal constructor(
    val name: String,
    val type: KType
) {
    /**
     * Prints only the name, so identifiers differing in type print alike yet compare unequal.
     */
    override fun toString(): String {
        return "DataIdentifier(\"$name\")"
    }
}
