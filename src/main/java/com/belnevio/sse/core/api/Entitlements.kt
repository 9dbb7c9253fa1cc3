package com.belnevio.sse.core.api

import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.models.ServerInstructionSet
import com.belnevio.sse.serialization.JsonSerializationService

/** The licensed features, as the server's licence names them. */
enum class Entitlements(val value: String) {
    UBA("UBA"),
    FIDO("INMOBILEFIDO")
}

/**
 * The licence the SDK's server sent with its instruction set (entitlements and expiry date, in
 * seconds since the epoch). Without a stored licence, or after its expiry, nothing is granted.
 */
class EntitlementsService(
    private val storage: SecurePreferencesImpl,
    private val serializer: JsonSerializationService
) {
    @Volatile
    private var license: ServerInstructionSet.License? = null
    @Volatile
    private var loaded = false

    fun hasEntitlement(entitlement: Entitlements): Boolean {
        if (!loaded) reload()
        val current = license ?: return false
        if (current.expirationDate * 1000 <= System.currentTimeMillis()) return false
        return current.entitlements.orEmpty().contains(entitlement.value)
    }

    /** Keeps the licence of a server instruction set. */
    fun store(newLicense: ServerInstructionSet.License) {
        storage.putString(ColorBoxes.COLORBOX_GREY, LICENSE_KEY, serializer.serialize(newLicense))
        reload()
    }

    fun reload() {
        license = storage.getString(ColorBoxes.COLORBOX_GREY, LICENSE_KEY)?.let {
            serializer.deserialize<ServerInstructionSet.License>(it, ServerInstructionSet.License::class.java)
        }
        loaded = true
    }

    private companion object {
        const val LICENSE_KEY = "a_license"
    }
}
