package com.belnevio.sse.datacollection.providers

/**
 * Indicates that data collection was completed without a problem
 *
 * @property value The collected value
 */
class CollectionOk(private val rawValue: Any?): CollectionResult {
    val value
        get() = rawValue

    override fun toString(): String {
        // A null rawValue prints as null for both the type name and the value.
        return "Collected value of type ${rawValue?.javaClass?.kotlin?.qualifiedName}: $rawValue"
    }


}
