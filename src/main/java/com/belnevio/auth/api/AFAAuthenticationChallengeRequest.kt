/*
 * Serializable challenge request wrapping one payload, which carries an optional user account id
 * as raw bytes.
 */
package com.belnevio.auth.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("afa_authentication_challenge_request")
internal data class AFAAuthenticationChallengeRequest(val data: Data): AFARequest {

    @Serializable
    class Data(
        @Serializable(with = BytesAsBase64Serializer::class)
        val userAccountId: ByteArray?)

}
