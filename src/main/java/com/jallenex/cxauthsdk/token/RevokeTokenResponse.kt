/*
 * Holds one nullable message string, mapped by Gson from the message key.
 */
package com.jallenex.cxauthsdk.token

import com.google.gson.annotations.SerializedName

data class RevokeTokenResponse(
    @SerializedName("message")
    val message: String? = null
)
