package com.belnevio.sse.datacollection.providers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

// Launches the invalidation of each registration while holding that registration's mutex.
internal suspend inline fun invalidateRegistrations(
    scope: CoroutineScope,
    registrations: Iterable<DataManager.ProviderRegistration>
) {
    // Registrations are locked one at a time in iteration order, and each waits for any current
    // holder.
    registrations.forEach { registration ->
        registration.mutex.withLock {
            scope.launch { registration.provider.invalidate() }.join()
        }
    }
}
