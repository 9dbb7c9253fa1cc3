/*
 * Collection result carrying a free-text message, which toString returns unchanged.
 */
package com.belnevio.sse.datacollection.providers

class GeneralError(val message: String) : CollectionResult {
    override fun toString(): String = message
}
