/*
 * Defines a serializable user record with a name, a byte-array id and a display name.
 */
package com.belnevio.auth.webauthn

import com.belnevio.auth.api.BytesAsBase64Serializer
import kotlinx.serialization.Serializable

/**
 * The id is encoded with BytesAsBase64Serializer; the name property overrides the one in
 * PublicKeyCredentialEntity.
 */
@Serializable
internal open class PublicKeyCredentialUserEntity(
    override val name: String,
    @Serializable(with = BytesAsBase64Serializer::class) val id: ByteArray,
    val displayName: String,
) : PublicKeyCredentialEntity
