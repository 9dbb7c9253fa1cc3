/*
 * The member service's answer to a forgotten membership number: the (masked) address that the
 * number was sent to.
 */
package response

import com.google.gson.annotations.SerializedName

data class ForgotMembershipResponse(
    @SerializedName("maskedEmail")
    val maskedEmail: String? = null
)
