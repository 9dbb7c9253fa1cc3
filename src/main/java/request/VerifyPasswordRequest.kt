/*
 * The account deletion's password check: the app (client id and name), the member's mobile number
 * and its country code (or e-mail), the sign-in type ("MPO": mobile number with password or OTP),
 * and the journey steps that the member passed (the OTP step and the password step).
 */
package request

import com.google.gson.annotations.SerializedName

data class VerifyPasswordRequest(
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("clientName")
    val clientName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("mobileCountryCode")
    val mobileCountryCode: String,
    @SerializedName("loginType")
    val loginType: String,
    @SerializedName("otpStepUid")
    val otpStepUid: String,
    @SerializedName("pwdStepUid")
    val pwdStepUid: String
)
