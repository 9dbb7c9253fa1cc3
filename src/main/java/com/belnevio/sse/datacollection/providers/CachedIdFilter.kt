/*
 * Keeps a map entry only when its identifier key is in the given list.
 */
package com.belnevio.sse.datacollection.providers

internal class CachedIdFilter(private val ids: List<DataIdentifier<*>>) :
    (Map.Entry<DataIdentifier<*>, CollectionResult>) -> Boolean {
    override fun invoke(map: Map.Entry<DataIdentifier<*>, CollectionResult>): Boolean {
        // This is a linear scan, so cost grows with the list length.
        return ids.contains(map.key)
    }
}
