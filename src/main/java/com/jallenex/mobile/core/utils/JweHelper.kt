package com.jallenex.mobile.core.utils

import android.util.Base64
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

/**
 * One encrypted exchange: the helper makes an RSA key pair, the request carries its public key,
 * and the reply comes back as a compact JWE (RSA-OAEP-256 key wrap, AES-GCM content) that only
 * this helper's private key opens.
 */
class JweHelper {
    private val keyPair: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    /** The public key (X.509, Base64) that the request sends for the reply's encryption. */
    val publicKey: String
        get() = Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP)

    /** The plain text of a compact JWE "header.key.iv.ciphertext.tag". */
    fun decrypt(jwe: String): String {
        val parts = jwe.split(".")
        require(parts.size == 5) { "not a compact JWE" }
        val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        rsa.init(
            Cipher.DECRYPT_MODE, keyPair.private,
            OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)
        )
        val cek = rsa.doFinal(b64(parts[1]))
        val aes = Cipher.getInstance("AES/GCM/NoPadding")
        aes.init(Cipher.DECRYPT_MODE, SecretKeySpec(cek, "AES"), GCMParameterSpec(128, b64(parts[2])))
        aes.updateAAD(parts[0].toByteArray(Charsets.US_ASCII))
        return String(aes.doFinal(b64(parts[3]) + b64(parts[4])), Charsets.UTF_8)
    }

    private fun b64(text: String): ByteArray = Base64.decode(text, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}
