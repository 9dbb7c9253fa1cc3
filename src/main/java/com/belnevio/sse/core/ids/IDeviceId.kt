package com.belnevio.sse.core.ids

/** The device's id, kept in storage so it survives restarts. */
interface IDeviceId {
    fun id(): String

    fun idFromCache(): String

    fun idFromCacheOrNull(): String?

    fun idOrNull(): String?

    fun getStorageKey(): String
}
