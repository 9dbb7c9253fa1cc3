package flowdata

import java.io.Serializable

/**
 * One place a one-time code can go (reset password, account deletion): its delivery type (an
 * OtpType's typeStr, "SMS" or "Email") and the mobile number with its country code, or the e-mail
 * address. The option page lists a flow's options and records the one the member picks as the
 * flow data's deliveryType.
 */
data class DeliveryOption(
    val deliveryType: String,
    val mobilePhoneCountryCode: String? = null,
    val mobilePhoneNumber: String? = null,
    val emailAddress: String? = null
) : Serializable
