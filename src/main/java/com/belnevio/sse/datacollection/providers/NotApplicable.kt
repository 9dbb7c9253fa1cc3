/*
 * Singleton collection result whose text form is the fixed "Not Applicable".
 */
package com.belnevio.sse.datacollection.providers

object NotApplicable : CollectionResult {
    override fun toString(): String = "Not Applicable"
}
