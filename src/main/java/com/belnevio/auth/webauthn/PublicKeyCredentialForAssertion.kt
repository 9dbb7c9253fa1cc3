/*
 * Carries the assertion fields to the authenticator server. Every byte array is written as Base64
 * through BytesAsBase64Serializer, the type defaults to "public-key", and a missing user handle
 * stays null.
 */
package com.belnevio.auth.webauthn

import com.belnevio.auth.api.BytesAsBase64Serializer
import kotlinx.serialization.Serializable

/** The authenticator's assertion, as the authenticator server takes it. */
@Serializable
class PublicKeyCredentialForAssertion(
    val type: String = "public-key",
    @Serializable(with = BytesAsBase64Serializer::class)
    val rawId: ByteArray,
    val response: Response
) {
    @Serializable
    class Response(
        @Serializable(with = BytesAsBase64Serializer::class)
        val clientDataJSON: ByteArray,
        @Serializable(with = BytesAsBase64Serializer::class)
        val authenticatorData: ByteArray,
        @Serializable(with = BytesAsBase64Serializer::class)
        val signature: ByteArray,
        @Serializable(with = BytesAsBase64Serializer::class)
        val userHandle: ByteArray? = null
    )
}
