/*
 * Wraps an InMobileException as a collection result; toString delegates to the exception.
 */
package com.belnevio.sse.datacollection.providers

import com.belnevio.InMobileException

class InMobileCollectionError(val exception: InMobileException) : CollectionResult {
    override fun toString(): String = exception.toString()
}
