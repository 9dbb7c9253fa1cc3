package com.belnevio.sse.core.payload

import com.belnevio.sse.core.crypto.AesEncryptionResult
import com.belnevio.sse.ext.base64Encode
import kotlinx.coroutines.CoroutineScope

/**
 * Base64-encodes the IV of an AES encryption result.
 */
internal class IvBase64Lambda(
    private val result: AesEncryptionResult,
) {
    internal suspend operator fun invoke(it: CoroutineScope): String {
        // Use the same result as EncryptedDataBase64Lambda so the IV matches its ciphertext.
        return result.iv.base64Encode()
    }
}
