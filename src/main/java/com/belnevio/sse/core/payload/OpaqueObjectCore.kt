package com.belnevio.sse.core.payload

import android.content.Context
import android.content.pm.PackageManager
import com.belnevio.sse.core.crypto.CryptoCore
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.ext.sha256
import com.belnevio.sse.ext.toHex
import com.belnevio.sse.models.AndroidMessageDigest
import com.belnevio.sse.models.AndroidMessageDigestContainer
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.appobjects.AmdApplicationObject

/** What the payload tasks need: the storage holding the server's keys and the cryptography. */
class OpaqueObjectCore(
    val storage: SecurePreferencesImpl,
    val crypto: CryptoCore,
    private val context: Context
) {
    /** The app's own package with the SHA-256 digests of its signing certificates. */
    @Suppress("DEPRECATION")
    suspend fun generateAndroidMessageDigestAppObj(): IApplicationObject {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        val digests = info.signatures.orEmpty().map { it.toByteArray().sha256().toHex() }
        val digest = AndroidMessageDigest(info.packageName, info.longVersionCode.toString(), digests)
        return AmdApplicationObject("android_message_digest", AndroidMessageDigestContainer(listOf(digest)))
    }
}
