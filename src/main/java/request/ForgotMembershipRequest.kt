/*
 * Asks the member service to send a member the forgotten membership number: the family name,
 * e-mail address and date of birth (yyyy-MM-dd) that the member's account must hold.
 */
package request

import com.google.gson.annotations.SerializedName

data class ForgotMembershipRequest(
    @SerializedName("familyName")
    val familyName: String,
    @SerializedName("emailAddress")
    val emailAddress: String,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String
)
