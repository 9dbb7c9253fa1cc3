/*
 * Starts one concurrent async fetch per provider registration, then waits for each in turn and
 * merges all identifier/result pairs into a single list.
 */
package com.belnevio.sse.datacollection.providers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.fetchAllProviders(
    idsByProvider: Map<DataManager.ProviderRegistration, List<DataIdentifier<*>>>,
    dataManager: DataManager
): List<Pair<DataIdentifier<*>, CollectionResult>> {
    val deferredList: MutableList<Deferred<List<Pair<DataIdentifier<*>, CollectionResult>>>> = ArrayList(idsByProvider.size)
    idsByProvider.forEach { (registration, ids) ->
        deferredList.add(
            async {
                dataManager.fetchFromProvider(registration, ids, dataManager)
            }
        )
    }
    val fromCache = ArrayList<Pair<DataIdentifier<*>, CollectionResult>>()
    // Awaiting in list order groups results by provider, in the map's iteration order; await
    // rethrows any child's failure here.
    deferredList.forEach { deferred -> fromCache.addAll(deferred.await()) }
    return fromCache
}
