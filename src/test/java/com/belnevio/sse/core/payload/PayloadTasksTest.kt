/*
 * Checks the payload tasks that sit on the core's crypto, using JDK ciphers and digests as the
 * reference. One test encrypts a JSON body under a generated AES key and decrypts it with AES/GCM
 * using the IV the lambdas expose. It then wraps the key for a freshly generated RSA pair, unwraps
 * it with OAEP SHA-256, and compares the SHA-256 and Base64 helpers with direct computation. The
 * other test expects the public key lambda and loader to throw NullPointerException while the core
 * holds no server keys.
 */
package com.belnevio.sse.core.payload

import android.util.Base64
import com.belnevio.sse.core.CoreHelper
import java.security.KeyPairGenerator
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sse payload: the AES body, the RSA-wrapped AES key and the digests. */
@RunWith(RobolectricTestRunner::class)
class PayloadTasksTest {
    /**
     * The core is started for each test instance, and only its opaque object core is kept because
     * crypto hangs off it.
     */
    private val core = CoreHelper.coreStartup(RuntimeEnvironment.getApplication()).opaqueObjectCore

    /**
     * NO_WRAP decodes the single-line Base64 that the tasks return, and the same flag is used for
     * the final encode comparison.
     */
    private fun decode(text: String) = Base64.decode(text, Base64.NO_WRAP)

    @Test
    fun encryptsBodyWithAesAndWrapsTheKeyForTheServer() = runBlocking {
        val body = "{\"objs\":[]}".toByteArray()
        val aesKey = core.crypto.generateAesKey()
        val encrypted = core.crypto.encryptAes(body, aesKey)
        val cipherText = decode(EncryptedDataBase64Lambda(encrypted)(this))
        val iv = decode(IvBase64Lambda(encrypted)(this))
        // The tag length of 128 bits and the exposed IV must match what encryptAes used, otherwise
        // doFinal fails the tag check and throws.
        val aes = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.DECRYPT_MODE, aesKey, GCMParameterSpec(128, iv)) }
        assertArrayEquals(body, aes.doFinal(cipherText))

        // A throwaway pair standing for the server's transport key, for this round trip only.
        val server = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // The server's public key is passed as its encoded bytes in a deferred that is already
        // complete, so run() does not wait for it.
        val wrapped = decode(RsaEncryptTask(core, CompletableDeferred(server.public.encoded), aesKey).run())
        val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").apply { init(Cipher.DECRYPT_MODE, server.private) }
        // Unwrapping with the private key has to give back exactly the encoded AES key bytes.
        assertArrayEquals(aesKey.encoded, rsa.doFinal(wrapped))

        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(body), decode(Sha256Base64Lambda(body)(this)))
        assertEquals(Base64.encodeToString(body, Base64.NO_WRAP), Base64EncodeTask(body).run())
    }

    @Test
    fun noPayloadKeyWithoutTheServerKeys() = runBlocking {
        // No server keys have been stored in this core, and both calls end in
        // NullPointerException.
        assertTrue(runCatching { PublicKeyHashLambda(core)(this) }.exceptionOrNull() is NullPointerException)
        assertTrue(runCatching { PublicKeyLoader(core).run() }.exceptionOrNull() is NullPointerException)
    }
}
