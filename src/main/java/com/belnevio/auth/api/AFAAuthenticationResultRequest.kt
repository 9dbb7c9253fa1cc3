/*
 * Serializable request carrying the AFA token, user account id and WebAuthn assertion result,
 * serialized under a fixed type name.
 */
package com.belnevio.auth.api

import com.belnevio.auth.webauthn.PublicKeyCredentialForAssertion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("afa_authentication_result_request")
data class AFAAuthenticationResultRequest(
    val data: Data
): AFARequest {
    /**
     * userAccountId is a ByteArray, so it needs the explicit BytesAsBase64Serializer to be
     * serialized.
     */
    @Serializable
    class Data(
        val afaToken: String,
        @Serializable(BytesAsBase64Serializer::class)
        val userAccountId: ByteArray,
        val getCredResult: PublicKeyCredentialForAssertion
    )
}
