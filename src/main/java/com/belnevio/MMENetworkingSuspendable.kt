package com.belnevio

/** Sends a payload made by MMESuspendable to the SDK's server and hands back its answer. */
interface MMENetworkingSuspendable {
    @Throws(InMobileException::class)
    suspend fun send(serverURL: String, payload: ByteArray): ByteArray
}
