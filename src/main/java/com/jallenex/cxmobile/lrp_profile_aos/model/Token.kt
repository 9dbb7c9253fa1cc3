/*
 * Wraps an access token, mapped by Gson from the JSON key access_token.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("access_token")
    val access_token: String
)
