/*
 * Holds client id, id token and trace id; Gson maps the last to a hyphenated key.
 */
package com.jallenex.cxauthsdk.token

import com.google.gson.annotations.SerializedName

data class OneTimeTokenRequest(
    @SerializedName("client_id")
    var clientId: String? = null,
    @SerializedName("id_token")
    var idToken: String? = null,
    @SerializedName("trace-id")
    var traceId: String? = null
)
