/*
 * Holds a credential's type, id bytes and optional transports, with the id serialized through
 * BytesAsBase64Serializer.
 */
package com.belnevio.auth.webauthn

import com.belnevio.auth.api.BytesAsBase64Serializer
import kotlinx.serialization.Serializable

/**
 * Being open, it can be subclassed; transports is null when omitted.
 */
@Serializable
open class PublicKeyCredentialDescriptor(
    val type: String,
    @Serializable(with = BytesAsBase64Serializer::class)
    val id: ByteArray,
    val transports: List<String>? = null
)
