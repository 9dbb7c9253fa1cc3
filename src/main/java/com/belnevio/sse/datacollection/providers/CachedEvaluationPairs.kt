/*
 * Turns a map entry that pairs an identifier with its collection result into a Pair, for mapping
 * cached entries.
 */
package com.belnevio.sse.datacollection.providers

import kotlin.Pair

internal object CachedEvaluationPairs :
    (Map.Entry<DataIdentifier<*>, CollectionResult>) -> Pair<DataIdentifier<*>, CollectionResult> {
    override fun invoke(entry: Map.Entry<DataIdentifier<*>, CollectionResult>): Pair<DataIdentifier<*>, CollectionResult> {
        return Pair(entry.key, entry.value)
    }
}
