/*
 * Invalidates the provider held by a registration, without taking its mutex.
 */
package com.belnevio.sse.datacollection.providers

internal suspend fun DataManager.invalidateProvider(providerRegistration: DataManager.ProviderRegistration) {
    val provider = providerRegistration.provider
    provider.invalidate()
}
