/*
 * Holds login token fields under snake_case names; each defaults to null when absent.
 */
package com.jallenex.cxauthsdk.token

data class NativeLoginResponse (
    val access_token: String? = null,
    val token_type: String? = null,
    val refresh_token: String? = null,
    val expires_in: String? = null,
    val scope : String? = null,
    val id_token : String? = null
)
