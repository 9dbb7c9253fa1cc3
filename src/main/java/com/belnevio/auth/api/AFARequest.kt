package com.belnevio.auth.api

import kotlinx.serialization.Serializable

/** A request to the authenticator server; its serial name is written as "type". */
@Serializable
sealed interface AFARequest

/** Starts a registration: the server answers with the creation options. */
@Serializable
@kotlinx.serialization.SerialName("afa_registration_challenge_request")
internal data class AFARegistrationChallengeRequest(val data: Data) : AFARequest {
    @Serializable
    class Data(
        val username: String,
        val displayName: String,
        @Serializable(with = BytesAsBase64Serializer::class)
        val challenge: ByteArray
    )
}

/** Ends a registration with the authenticator's attestation. */
@Serializable
@kotlinx.serialization.SerialName("afa_registration_result_request")
internal data class AFARegistrationResultRequest(val data: Data) : AFARequest {
    @Serializable
    class Data(
        val afaToken: String,
        @Serializable(with = BytesAsBase64Serializer::class)
        val credential: ByteArray
    )
}
