/*
 * Each call rereads the key from core storage, so the hash always follows whatever key is stored
 * at that moment.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.ext.base64Decode
import com.belnevio.sse.ext.sha256
import com.belnevio.sse.ext.toHex
import kotlinx.coroutines.CoroutineScope

/**
 * Hex-encoded SHA-256 of the stored public SDK-to-server key.
 */
internal class PublicKeyHashLambda(
    private val core: OpaqueObjectCore,
) {
    internal suspend operator fun invoke(it: CoroutineScope): String {
        // The !! throws if nothing is stored under this name.
        val publicSdkToServerKeyBase64 = core.storage.getPlainText("a_publicSDKToServerKey")!!
        return publicSdkToServerKeyBase64.base64Decode().sha256().toHex()
    }
}
