/*
 * Keeps a device ID in the black color box of secure preferences, creating a random UUID the first
 * time none is stored. id and idOrNull read or create the stored value, blocking until done, then
 * keep it in memory. The cache-first methods fall back to them only while nothing is cached.
 */
package com.belnevio.sse.core.ids

import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class ResilientImpl(private val storage: SecurePreferencesImpl) : IDeviceId {

    /**
     * Stays null until id or idOrNull runs once; after that the cache methods stop touching
     * storage.
     */
    private var cachedId: String? = null

    companion object {
        const val storageKey = "f7624b8d-ee15-4ad8-bae4-6a552bb773e5"

        // Reads the stored ID from the black box, creating and storing a new random one if absent.
        private fun getResilientId(impl: SecurePreferencesImpl): String {
            // runBlocking makes the calling thread wait until the read and any write have
            // finished.
            return runBlocking(EmptyCoroutineContext) {
                val black = ColorBoxes.COLORBOX_BLACK
                val resilientKey = storageKey

                // Try to get existing resilient ID
                val stored = impl.getString(black, resilientKey, null)

                // The new ID is written before it is returned, so later calls read back this same
                // value.
                stored ?: run {
                    val newId = UUID.randomUUID().toString()
                    impl.putString(black, resilientKey, newId)
                    newId
                }
            }
        }
    }

    override fun id(): String {
        val result = getResilientId(storage)
        cachedId = result
        return result
    }

    override fun idFromCache(): String {
        val result: String = cachedId ?: run {
            id()}
        return result}

    override fun idFromCacheOrNull(): String? {
        val result = cachedId ?: idOrNull()
        return result
    }

    override fun idOrNull(): String? {
        val result = getResilientId(storage)
        cachedId = result
        return result
    }

    override fun getStorageKey(): String {
        val result = storageKey
        return result
    }
}
