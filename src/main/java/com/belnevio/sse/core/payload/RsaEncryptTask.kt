/*
 * Waits for the deferred bytes, encrypts them with the core's RSA routine using the secret key's
 * encoded bytes, then Base64-encodes the result.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.ext.base64Encode
import kotlinx.coroutines.Deferred
import javax.crypto.SecretKey

internal class RsaEncryptTask(
    private val core: OpaqueObjectCore,
    private val bytesDeferred: Deferred<ByteArray>,
    private val key: SecretKey
) {
    suspend fun run() = with(core) {
        crypto.encryptRsa(bytesDeferred.await(), key.encoded).base64Encode()
    }
}
