/*
 * Hashes the stored bytes on every call and returns the digest as Base64 text.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.sha256
import kotlinx.coroutines.CoroutineScope

/**
 * Base64-encoded SHA-256 of the given bytes.
 */
internal class Sha256Base64Lambda(
    private val bytes: ByteArray,
) {
    internal suspend operator fun invoke(it: CoroutineScope): String {
        // SHA-256 yields 32 bytes, so the padded Base64 result is always 44 characters.
        val fingerprint = bytes.sha256()
        return fingerprint.base64Encode()
    }
}
