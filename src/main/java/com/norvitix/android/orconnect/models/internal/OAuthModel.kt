/*
 * The SDK's full OAuth token as the token endpoint returns it and AuthStore keeps it: the access
 * and refresh tokens, the lifetime in seconds (a string on the wire), the token type and the
 * member's single-sign-on user id. The app
 * gets only the reduced OAuthLightModel.
 */
package com.norvitix.android.orconnect.models.internal

import com.google.gson.annotations.SerializedName
import com.norvitix.android.orconnect.models.OAuthLightModel

data class OAuthModel(
    @SerializedName("access_token")
    @JvmField
    val access_token: String? = null,
    @SerializedName("refresh_token")
    @JvmField
    val refresh_token: String? = null,
    @SerializedName("expires_in")
    @JvmField
    val expires_in: String? = null,
    @SerializedName("token_type")
    @JvmField
    val token_type: String? = null,
    @SerializedName("ssouserid")
    @JvmField
    val ssouserid: String? = null
) {
    /** The tokens the app may see; null when there is no access token. */
    fun toLightModel(): OAuthLightModel? =
        access_token?.let { OAuthLightModel(it, refresh_token) }
}
