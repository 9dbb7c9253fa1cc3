/*
 * Reads the stored public verification key text from core storage and Base64-decodes it into
 * bytes.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.ext.base64Decode

internal class PublicKeyLoader(
    private val core: OpaqueObjectCore
) {
    suspend fun run() = with(core) {
        storage.getPlainText("a_publicVerificationKey").base64Decode()
    }
}
