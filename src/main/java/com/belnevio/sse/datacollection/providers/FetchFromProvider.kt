/*
 * Gathers results for a batch of identifiers from one provider while holding that provider's
 * mutex.
 */
package com.belnevio.sse.datacollection.providers

import kotlinx.coroutines.sync.withLock

internal suspend fun DataManager.fetchFromProvider(
    providerRegistration: DataManager.ProviderRegistration?,
    idsFromProvider: List<DataIdentifier<*>>,
    dataManager: DataManager
): List<Pair<DataIdentifier<*>, CollectionResult>> {
    return if (providerRegistration == null) {
        // A null registration gives one NoProvider result per identifier without calling any
        // provider.
        idsFromProvider.map { id ->
            Pair(id, NoProvider)
        }
    } else {
        // Collection from one provider is serialized through its mutex.
        providerRegistration.mutex.withLock {
            // Collection runs on the passed dataManager, not the receiver.
            dataManager.collectFromProvider(idsFromProvider, providerRegistration.provider)
        }
    }
}
