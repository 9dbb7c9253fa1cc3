package mlcmodel

/**
 * The decrypted login reply: the tokens of the member's session, with the token response's own
 * field names.
 */
data class MlcLoginResponse(
    val access_token: String? = null,
    val token_type: String? = null,
    val refresh_token: String? = null,
    val expires_in: String? = null,
    val scope: String? = null,
    val id_token: String? = null
)
