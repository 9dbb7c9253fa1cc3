package com.belnevio.sse.core.payload

import com.belnevio.sse.core.crypto.AesEncryptionResult
import com.belnevio.sse.ext.base64Encode
import kotlinx.coroutines.CoroutineScope

/**
 * Base64-encodes the encrypted data of an AES encryption result.
 */
internal class EncryptedDataBase64Lambda(
    private val result: AesEncryptionResult,
) {
    internal suspend operator fun invoke(it: CoroutineScope): String {
        // Encodes only the ciphertext bytes; the IV from the same result is encoded separately by
        // IvBase64Lambda.
        return result.encryptedData.base64Encode()
    }
}
