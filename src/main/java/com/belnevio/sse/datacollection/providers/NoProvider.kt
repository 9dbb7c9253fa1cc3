/*
 * Singleton collection result whose text form is the fixed "No Provider".
 */
package com.belnevio.sse.datacollection.providers

object NoProvider : CollectionResult {
    override fun toString(): String = "No Provider"
}
