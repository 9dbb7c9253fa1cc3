/*
 * The account service's answer to a password check: whether the member is verified for the
 * account's deletion.
 */
package response

import com.google.gson.annotations.SerializedName

data class VerifyPasswordResponse(
    @SerializedName("verified")
    val verified: Boolean? = null
)
