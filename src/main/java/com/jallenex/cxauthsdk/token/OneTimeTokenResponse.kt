/*
 * Wraps a single one-time token under the Gson key one_time_token.
 */
package com.jallenex.cxauthsdk.token

import com.google.gson.annotations.SerializedName

data class OneTimeTokenResponse(
    @SerializedName("one_time_token")
    var oneTimeToken: String? = null
)
