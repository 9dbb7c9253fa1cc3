package com.belnevio.sse.core.crypto

import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/** Ciphertext and the IV it was made with. */
class AesEncryptionResult(val encryptedData: ByteArray, val iv: ByteArray)

/**
 * The payload cryptography: the body is encrypted with a fresh AES-256 key (GCM, 12-byte IV), and
 * that key with the server's RSA public key (X.509 encoded), so only the server can read it.
 */
class CryptoCore {
    private val random = SecureRandom()

    fun generateAesKey(): SecretKey =
        KeyGenerator.getInstance("AES").apply { init(256, random) }.generateKey()

    fun encryptAes(data: ByteArray, key: SecretKey): AesEncryptionResult {
        val iv = ByteArray(12).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        return AesEncryptionResult(cipher.doFinal(data), iv)
    }

    fun encryptRsa(publicKey: ByteArray, data: ByteArray): ByteArray {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKey))
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return cipher.doFinal(data)
    }
}
