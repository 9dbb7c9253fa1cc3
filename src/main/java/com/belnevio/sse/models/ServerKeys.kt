package com.belnevio.sse.models

import com.belnevio.InMobileException
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The server's public keys from the server keys message the account holder was issued (a JSON
 * object): the key payloads are encrypted to and the key its answers are verified with, Base64.
 */
data class ServerKeys(
    @SerializedName("publicSDKToServerKey") val publicSDKToServerKey: String,
    @SerializedName("publicVerificationKey") val publicVerificationKey: String
) {
    companion object {
        fun parse(serverKeysMessage: ByteArray): ServerKeys {
            val keys = runCatching { Gson().fromJson(String(serverKeysMessage), ServerKeys::class.java) }.getOrNull()
            @Suppress("SENSELESS_COMPARISON")
            if (keys == null || keys.publicSDKToServerKey == null || keys.publicVerificationKey == null) {
                throw InMobileException("INVALID_SERVER_KEYS", "1104", "The server keys message could not be read")
            }
            return keys
        }
    }
}
